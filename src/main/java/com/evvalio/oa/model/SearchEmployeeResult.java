/*
 * Wraps an employee search reply as data holding one list, whose elements reuse
 * HomeOrganizationResult.LeaderBean, so search hits and the organization view share a single
 * person type.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 员工搜索 (user/index/departmentSearch)
 */
public class SearchEmployeeResult extends BaseResult implements Serializable {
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
        private List<HomeOrganizationResult.LeaderBean> list;

        public List<HomeOrganizationResult.LeaderBean> getList() {
            return list;
        }

        public void setList(List<HomeOrganizationResult.LeaderBean> list) {
            this.list = list;
        }
    }
}
