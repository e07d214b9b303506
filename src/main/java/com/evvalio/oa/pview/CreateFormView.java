/*
 * Callbacks used while building a form: form view detail, approval creation and draft-save
 * replies, branch flow detail, organization info, and a time duration result that is delivered
 * together with start and end time strings.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.BranchFlowDetailResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.model.ShowDetailResult;
import com.evvalio.oa.model.TimeDurationResult;

public interface CreateFormView extends BaseView {

    void getFormViewResult(ShowDetailResult result);

    void creteApprovalResult(BaseResult result);

    void getBranchFlowDetail(BranchFlowDetailResult result);

    void saveDraftResult(BaseResult result);

    void getTimeDurationResult(TimeDurationResult result,String startTime, String endTime);


    void getOrganInfoResult(HomeOrganizationResult result);

}
