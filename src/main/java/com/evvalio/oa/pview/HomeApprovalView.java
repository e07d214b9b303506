/*
 * Callbacks for the home approval screen: one for a loaded approval list, one for search results.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.HomeApprovalListResult;
import com.evvalio.oa.model.SearchApprovalListResult;

public interface HomeApprovalView extends BaseView {

    void getApprovalListResult(HomeApprovalListResult result);

    void searchApprovalListResult(SearchApprovalListResult result);

}
