/*
 * Carries the flow steps of a conditional-branch approval. DataBean.flows reuses the step type
 * nested in ApprovalDetailResult, so code written for that type can take these entries unchanged.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 条件分支流程 (user/approval/branchFlowDetail, previewBranchFlow)
 */
public class BranchFlowDetailResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * This is null unless set, so check it before iterating. Its order is kept as supplied.
         */
        private List<ApprovalDetailResult.FlowListBean> flows;

        public List<ApprovalDetailResult.FlowListBean> getFlows() {
            return flows;
        }

        public void setFlows(List<ApprovalDetailResult.FlowListBean> flows) {
            this.flows = flows;
        }
    }
}
