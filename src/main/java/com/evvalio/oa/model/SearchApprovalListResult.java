/*
 * Wraps a template search reply as data holding one list, whose elements reuse
 * HomeApprovalListResult.ApprovalsBean, so search results and the home list share a single item
 * type.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 模板搜索 (user/approval/my)
 */
public class SearchApprovalListResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the reply has no list key, so getData().getList() needs a null check at both
         * steps.
         */
        private List<HomeApprovalListResult.ApprovalsBean> list;

        public List<HomeApprovalListResult.ApprovalsBean> getList() {
            return list;
        }

        public void setList(List<HomeApprovalListResult.ApprovalsBean> list) {
            this.list = list;
        }
    }
}
