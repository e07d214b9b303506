/*
 * Single callback that delivers a loaded approval list result to its implementer.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.ApprovalListResult;

public interface ApprovalListView extends BaseView {

    void getApprovalListResult(ApprovalListResult result);


}
