/*
 * Describes one approval instance as a tree of Serializable beans with getters and setters and no
 * logic. DataBean is the root. It holds the ids, number, creator and status, the form content and
 * special config reused from ShowDetailResult, the current node and the node list as FlowListBean,
 * the flow_config entries, and extra_data. extra_data leads through ExpenseBean to ExpenseListBean
 * rows. Each nested class is static, so it can be built without an outer instance.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 审批详情 (user/approval/detail)
 */
public class ApprovalDetailResult extends BaseResult implements Serializable {
    /**
     * Null until set; every detail field below sits on DataBean, so callers reach the detail
     * through getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field and accessor names keep snake_case, so renaming a field also renames its getter and
     * setter and, for any mapper that binds by field name, the key it reads.
     */
    public static class DataBean implements Serializable {
        /**
         * id and approval_id are separate ints; nothing here relates one to the other.
         */
        private int id;
        private int approval_id;
        private String approval_name;
        /**
         * Kept as text, so callers compare it as a string.
         */
        private String approval_no;
        private int employee_id;
        /**
         * Times in this file are strings; no parsing or time zone is applied.
         */
        private String create_time;
        /** 审批中 1, 已撤销 2, 审批通过 3, 审批驳回 4 */
        private int status;
        /**
         * auto_pass and export_expense are plain ints whose values are not fixed here; an int
         * field is 0 until set.
         */
        private int auto_pass;
        private int export_expense;
        /**
         * The same EmployeesBean type serves for the creator and for each node's employees.
         */
        private EmployeesBean creator;
        /**
         * Both types come from ShowDetailResult. Java serialization of a DataBean needs them to be
         * Serializable as well whenever these fields are non-null.
         */
        private ShowDetailResult.FormConfigBean form_content;
        private ShowDetailResult.SpecialConfigDataBean special_config_data;
        /**
         * cur_flow and flow_list share FlowListBean; nothing here requires cur_flow to be one of
         * flow_list's elements.
         */
        private FlowListBean cur_flow;
        private List<FlowListBean> flow_list;
        /** 可退回的节点 */
        private List<FlowConfigBean> flow_config;
        /**
         * The only route to the finance data is extra_data, then getExpense(), then
         * getExpenseList(), and any step can be null.
         */
        private ExtraDateBean extra_data;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getApproval_id() {
            return approval_id;
        }

        public void setApproval_id(int approval_id) {
            this.approval_id = approval_id;
        }

        public String getApproval_name() {
            return approval_name;
        }

        public void setApproval_name(String approval_name) {
            this.approval_name = approval_name;
        }

        public String getApproval_no() {
            return approval_no;
        }

        public void setApproval_no(String approval_no) {
            this.approval_no = approval_no;
        }

        public int getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(int employee_id) {
            this.employee_id = employee_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAuto_pass() {
            return auto_pass;
        }

        public void setAuto_pass(int auto_pass) {
            this.auto_pass = auto_pass;
        }

        public int getExport_expense() {
            return export_expense;
        }

        public void setExport_expense(int export_expense) {
            this.export_expense = export_expense;
        }

        public EmployeesBean getCreator() {
            return creator;
        }

        public void setCreator(EmployeesBean creator) {
            this.creator = creator;
        }

        public ShowDetailResult.FormConfigBean getForm_content() {
            return form_content;
        }

        public void setForm_content(ShowDetailResult.FormConfigBean form_content) {
            this.form_content = form_content;
        }

        public ShowDetailResult.SpecialConfigDataBean getSpecial_config_data() {
            return special_config_data;
        }

        public void setSpecial_config_data(ShowDetailResult.SpecialConfigDataBean special_config_data) {
            this.special_config_data = special_config_data;
        }

        public FlowListBean getCur_flow() {
            return cur_flow;
        }

        public void setCur_flow(FlowListBean cur_flow) {
            this.cur_flow = cur_flow;
        }

        public List<FlowListBean> getFlow_list() {
            return flow_list;
        }

        /**
         * The list setters store the caller's list itself, without a copy, so later edits to it
         * show through the getter; the same holds for flow_config.
         */
        public void setFlow_list(List<FlowListBean> flow_list) {
            this.flow_list = flow_list;
        }

        public List<FlowConfigBean> getFlow_config() {
            return flow_config;
        }

        public void setFlow_config(List<FlowConfigBean> flow_config) {
            this.flow_config = flow_config;
        }

        public ExtraDateBean getExtra_data() {
            return extra_data;
        }

        public void setExtra_data(ExtraDateBean extra_data) {
            this.extra_data = extra_data;
        }
    }

    /**
     * 流程节点
     */
    public static class FlowListBean implements Serializable {
        /**
         * level and type have namesakes in FlowConfigBean, which holds only those two ints;
         * person_type is a separate code.
         */
        private int id;
        private int level;
        private int type;
        private int person_type;
        /**
         * flow_status and deal_status are separate int codes; their values are not defined in this
         * class.
         */
        private int flow_status;
        private int deal_status;
        private int is_auto;
        private int is_expense;
        /**
         * employee_id_alias and processor are strings, unlike the int employee ids elsewhere in
         * this file.
         */
        private String employee_id_alias;
        private String processor;
        /**
         * Stays 0 unless set, since int fields default to 0.
         */
        private int turn_over_employee_id;
        private String comment;
        private String create_time;
        private String update_time;
        /**
         * picture_arr holds plain strings, while file_arr pairs a name with a file string in
         * FileArrBean; either list is null until set.
         */
        private List<String> picture_arr;
        private List<FileArrBean> file_arr;
        private List<EmployeesBean> employees;
        /** 被驳回 (set on the client) */
        private boolean rejected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPerson_type() {
            return person_type;
        }

        public void setPerson_type(int person_type) {
            this.person_type = person_type;
        }

        public int getFlow_status() {
            return flow_status;
        }

        public void setFlow_status(int flow_status) {
            this.flow_status = flow_status;
        }

        public int getDeal_status() {
            return deal_status;
        }

        public void setDeal_status(int deal_status) {
            this.deal_status = deal_status;
        }

        public int getIs_auto() {
            return is_auto;
        }

        public void setIs_auto(int is_auto) {
            this.is_auto = is_auto;
        }

        public int getIs_expense() {
            return is_expense;
        }

        public void setIs_expense(int is_expense) {
            this.is_expense = is_expense;
        }

        public String getEmployee_id_alias() {
            return employee_id_alias;
        }

        public void setEmployee_id_alias(String employee_id_alias) {
            this.employee_id_alias = employee_id_alias;
        }

        public String getProcessor() {
            return processor;
        }

        public void setProcessor(String processor) {
            this.processor = processor;
        }

        public int getTurn_over_employee_id() {
            return turn_over_employee_id;
        }

        public void setTurn_over_employee_id(int turn_over_employee_id) {
            this.turn_over_employee_id = turn_over_employee_id;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public List<String> getPicture_arr() {
            return picture_arr;
        }

        public void setPicture_arr(List<String> picture_arr) {
            this.picture_arr = picture_arr;
        }

        public List<FileArrBean> getFile_arr() {
            return file_arr;
        }

        public void setFile_arr(List<FileArrBean> file_arr) {
            this.file_arr = file_arr;
        }

        public List<EmployeesBean> getEmployees() {
            return employees;
        }

        public void setEmployees(List<EmployeesBean> employees) {
            this.employees = employees;
        }

        /**
         * A boolean field, so it reads false until something sets it.
         */
        public boolean isRejected() {
            return rejected;
        }

        public void setRejected(boolean rejected) {
            this.rejected = rejected;
        }
    }

    /**
     * Holds only level and type, with the same names as in FlowListBean; flow_config gives a list
     * of these.
     */
    public static class FlowConfigBean implements Serializable {
        private int level;
        private int type;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 审批人
     */
    public static class EmployeesBean implements Serializable {
        private int id;
        private String name;
        /**
         * A single string, as is each entry of FlowListBean.picture_arr.
         */
        private String picture;
        /**
         * status, is_read, is_processed and is_self are ints rather than booleans, so callers
         * compare numbers; each is 0 until set.
         */
        private int status;
        private int is_read;
        private int is_processed;
        private int is_self;
        /** 职位 */
        private String title;
        /** 手动添加 (set on the client) */
        private boolean add;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getIs_processed() {
            return is_processed;
        }

        public void setIs_processed(int is_processed) {
            this.is_processed = is_processed;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }
    }

    /**
     * A wrapper around one ExpenseBean and nothing else.
     */
    public static class ExtraDateBean implements Serializable {
        private ExpenseBean expense;

        public ExpenseBean getExpense() {
            return expense;
        }

        public void setExpense(ExpenseBean expense) {
            this.expense = expense;
        }
    }

    /**
     * 财务确认
     */
    public static class ExpenseBean implements Serializable {
        /**
         * A string, so this class neither sums nor parses any totals.
         */
        private String payAmount;
        /**
         * Each row carries the same four fields as AddReimbBean's feeName, happenDate, money and
         * amount.
         */
        private List<ExpenseListBean> expenseList;

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public List<ExpenseListBean> getExpenseList() {
            return expenseList;
        }

        public void setExpenseList(List<ExpenseListBean> expenseList) {
            this.expenseList = expenseList;
        }
    }

    public static class ExpenseListBean implements Serializable {
        private String feeName;
        private String happenDate;
        /**
         * As in AddReimbBean, money and amount are kept apart, and nothing here checks one against
         * the other.
         */
        private String money;
        private String amount;

        public String getFeeName() {
            return feeName;
        }

        public void setFeeName(String feeName) {
            this.feeName = feeName;
        }

        public String getHappenDate() {
            return happenDate;
        }

        public void setHappenDate(String happenDate) {
            this.happenDate = happenDate;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * Both name and file are strings; nothing here checks the format of file.
     */
    public static class FileArrBean implements Serializable {
        private String name;
        private String file;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
