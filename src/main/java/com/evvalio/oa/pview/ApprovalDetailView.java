/*
 * Callbacks through which an approval detail screen gets its results: the detail itself, print and
 * export links, share and order-status replies, and operation outcomes, which also carry an int
 * state passed alongside.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.base.PrintExportResult;
import com.evvalio.oa.base.PrintLinkResult;
import com.evvalio.oa.model.ApprovalDetailResult;
import com.evvalio.oa.model.OrderStatusBean;

public interface ApprovalDetailView extends BaseView {

    void getDetailResult(ApprovalDetailResult result);

    void getPrintLinkResult(PrintLinkResult result);

    void getExprotLinkResult(PrintExportResult result);

    void shareResult(BaseResult result);

    void getOrderStatus(OrderStatusBean result);

    void getOperationResult(BaseResult result, int state);

}
