/*
 * Models the organization chart as a recursive department tree. DataBean holds a head count and
 * the top-level departments, and each ListBean department holds one LeaderBean as its head, a list
 * of LeaderBean employees and a child list of further ListBean departments. Walking the chart
 * therefore means recursing through child, treating null or empty lists as leaves. Both ListBean
 * and LeaderBean carry a mutable check flag, stored per object, with no link between a
 * department's flag and its people's.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 组织架构 (user/index/department)
 */
public class HomeOrganizationResult extends BaseResult implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /** 总人数 */
        private int total;
        /**
         * The total is stored apart from this list and is never recomputed from it, so it need not
         * equal the number of people found by walking the tree.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * 部门: its sub-departments and its people
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private LeaderBean leader;
        private List<LeaderBean> employees;
        /**
         * Each child holds its own child list, so only the data sets the nesting depth;
         * serializing a very deep tree recurses once per level.
         */
        private List<ListBean> child;
        /**
         * Defaults to false; setting it on a department leaves its leader, employees and children
         * unchanged.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public LeaderBean getLeader() {
            return leader;
        }

        public void setLeader(LeaderBean leader) {
            this.leader = leader;
        }

        public List<LeaderBean> getEmployees() {
            return employees;
        }

        public void setEmployees(List<LeaderBean> employees) {
            this.employees = employees;
        }

        public List<ListBean> getChild() {
            return child;
        }

        public void setChild(List<ListBean> child) {
            this.child = child;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * 员工; also stored as JSON in the value of an employee field
     */
    public static class LeaderBean implements Serializable {
        private int id;
        private String name;
        private String picture;
        private String phone;
        private String tencent_accid;
        /** 部门负责人 */
        private boolean leader;
        private boolean check;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTencent_accid() {
            return tencent_accid;
        }

        public void setTencent_accid(String tencent_accid) {
            this.tencent_accid = tencent_accid;
        }

        /**
         * Reads the boolean flag noted as department head. It is separate from the leader object a
         * ListBean holds, and the two are not kept in step here.
         */
        public boolean isLeader() {
            return leader;
        }

        public void setLeader(boolean leader) {
            this.leader = leader;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
