/*
 * Callbacks for a comment screen: a list of approval type entries for status choices, an approval
 * result, and a plain base result for an approval comment.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.ApprovalTypeResult;
import com.evvalio.oa.model.CommentResult;

import java.util.List;

public interface CommentView extends BaseView {

        void getStatusResult(List<ApprovalTypeResult.ListBean> result);
        void approvalReslult(CommentResult result);
        void approvalCommentReslult(BaseResult result);


}
