/*
 * Callbacks delivering organization info and the detail of a single employee to the home
 * organization screen.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.EmployeeDetailResult;
import com.evvalio.oa.model.HomeOrganizationResult;

public interface HomeOrganizationView extends BaseView {

    void getOrganInfoResult(HomeOrganizationResult result);

    void getEmployeeDetailResult(EmployeeDetailResult result);

}
