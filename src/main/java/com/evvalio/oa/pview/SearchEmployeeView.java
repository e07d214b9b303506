/*
 * Receives employee search results and the full employee list result, through the same two
 * callbacks that FinanceConfirmView declares.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.SearchEmployeeResult;
import com.evvalio.oa.model.SelEmployeeResult;

public interface SearchEmployeeView extends BaseView {

    void getEmployeeListResult(SearchEmployeeResult result);

    void getAllEmployeeListResult(SelEmployeeResult result);

}
