/*
 * Receives a list of approval type beans through a single status-result callback.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.ApprovalListResult;

import java.util.List;

public interface ApprovalFilterView extends BaseView {

    void getStatusResult(List<ApprovalListResult.ApprovalTypeBean> result);
}
