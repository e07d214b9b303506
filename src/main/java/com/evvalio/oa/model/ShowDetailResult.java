/*
 * Models an approval template's detail reply. data holds the template id, auto_pass, a draft
 * string, branch field names, the flow list, the parsed form config and special_config_data with
 * the lookup lists the form's pickers draw on. A form is a FormConfigBean of FieldBeans. Each
 * field keeps its binding key in __vModel__; its label, tag, required flag and value sit in
 * __config__, and its choices in __slot__. An option's bind names fields by vModel and a field's
 * hide flag holds its hidden state, which together drive conditional display. In saved contents
 * the value sits in __config__.defaultValue as JSON text that still needs parsing.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * 审批模板详情 (user/approval/showDetail): the form config and the flow.
 * The form beans below also carry approval, log and draft form contents (JSON text read with Gson).
 */
public class ShowDetailResult extends BaseResult implements Serializable {
    /**
     * Null if the reply has no data key; below it, absent keys likewise leave objects and lists
     * null, ints 0 and booleans false.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        /**
         * An int flag, 0 when the reply omits it.
         */
        private int auto_pass;
        /** JSON text of a FormConfigBean, or empty */
        private String draft;
        /**
         * Plain strings with no link to the FieldBean objects, so any lookup against the form's
         * fields is left to the caller.
         */
        private List<String> branch_fields;
        /**
         * Reuses ApprovalDetailResult.FlowListBean, so a template's flow and an approval detail's
         * flow share one type.
         */
        private List<ApprovalDetailResult.FlowListBean> flows;
        private FormConfigBean form_config;
        private SpecialConfigDataBean special_config_data;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAuto_pass() {
            return auto_pass;
        }

        public void setAuto_pass(int auto_pass) {
            this.auto_pass = auto_pass;
        }

        /**
         * Can be null as well as empty, so a caller tests for both before parsing it as a
         * FormConfigBean.
         */
        public String getDraft() {
            return draft;
        }

        public void setDraft(String draft) {
            this.draft = draft;
        }

        public List<String> getBranch_fields() {
            return branch_fields;
        }

        public void setBranch_fields(List<String> branch_fields) {
            this.branch_fields = branch_fields;
        }

        public List<ApprovalDetailResult.FlowListBean> getFlows() {
            return flows;
        }

        public void setFlows(List<ApprovalDetailResult.FlowListBean> flows) {
            this.flows = flows;
        }

        public FormConfigBean getForm_config() {
            return form_config;
        }

        public void setForm_config(FormConfigBean form_config) {
            this.form_config = form_config;
        }

        public SpecialConfigDataBean getSpecial_config_data() {
            return special_config_data;
        }

        public void setSpecial_config_data(SpecialConfigDataBean special_config_data) {
            this.special_config_data = special_config_data;
        }
    }

    /**
     * 表单
     */
    public static class FormConfigBean implements Serializable {
        /**
         * Null if the JSON has no fields key, so check before iterating; the list keeps the order
         * in which the fields were read.
         */
        private List<FieldBean> fields;

        public List<FieldBean> getFields() {
            return fields;
        }

        public void setFields(List<FieldBean> fields) {
            this.fields = fields;
        }
    }

    /**
     * 表单中的一个字段
     */
    public static class FieldBean implements Serializable {
        private String id;
        /**
         * The double underscores match the __vModel__ key, because Gson matches JSON keys to field
         * names by default; renaming this field, __config__ or __slot__ would leave it unfilled.
         */
        private String __vModel__;
        private String type;
        private String placeholder;
        private String start_placeholder;
        private String end_placeholder;
        /**
         * Kept as a string, so it has to be parsed before use as a length; an absent key leaves it
         * null.
         */
        private String maxlength;
        /**
         * Defaults to false when the key is absent.
         */
        private boolean multiple;
        /** 条件隐藏 (set on the client) */
        private boolean hide;
        private List<ColumnsBean> columns;
        private ConfigBean __config__;
        private SlotBean __slot__;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String get__vModel__() {
            return __vModel__;
        }

        public void set__vModel__(String __vModel__) {
            this.__vModel__ = __vModel__;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPlaceholder() {
            return placeholder;
        }

        public void setPlaceholder(String placeholder) {
            this.placeholder = placeholder;
        }

        public String getStart_placeholder() {
            return start_placeholder;
        }

        public void setStart_placeholder(String start_placeholder) {
            this.start_placeholder = start_placeholder;
        }

        public String getEnd_placeholder() {
            return end_placeholder;
        }

        public void setEnd_placeholder(String end_placeholder) {
            this.end_placeholder = end_placeholder;
        }

        public String getMaxlength() {
            return maxlength;
        }

        public void setMaxlength(String maxlength) {
            this.maxlength = maxlength;
        }

        public boolean isMultiple() {
            return multiple;
        }

        public void setMultiple(boolean multiple) {
            this.multiple = multiple;
        }

        /**
         * False after parsing unless the JSON itself carries hide, so every field starts out shown
         * until client code sets the flag.
         */
        public boolean isHide() {
            return hide;
        }

        public void setHide(boolean hide) {
            this.hide = hide;
        }

        public List<ColumnsBean> getColumns() {
            return columns;
        }

        public void setColumns(List<ColumnsBean> columns) {
            this.columns = columns;
        }

        public ConfigBean get__config__() {
            return __config__;
        }

        public void set__config__(ConfigBean __config__) {
            this.__config__ = __config__;
        }

        public SlotBean get__slot__() {
            return __slot__;
        }

        public void set__slot__(SlotBean __slot__) {
            this.__slot__ = __slot__;
        }
    }

    public static class ConfigBean implements Serializable {
        private String label;
        private String tag;
        private String renderKey;
        /**
         * Defaults to false when absent, so a field counts as optional unless the config marks it
         * required.
         */
        private boolean required;
        /** the field's value as JSON text (a string, a list, an object) */
        private String defaultValue;
        /** 时长 and its unit: "1" 小时, otherwise 天 */
        private boolean show_duration;
        /**
         * Text read together with duration_type; for example duration "3" with type "1" means 3
         * 小时, while any other type, including null, means 3 天.
         */
        private String duration;
        private String duration_type;
        /**
         * An amount kept as text and null when absent; totals need parsing before any sum.
         */
        private String total_money;
        /**
         * Kept as text, so any size check has to parse it first.
         */
        private String fileSize;
        /**
         * Each entry pairs a pattern with a message; the list is null when the config has none.
         */
        private List<RegListBean> regList;
        private List<SampleBean> sample;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getRenderKey() {
            return renderKey;
        }

        public void setRenderKey(String renderKey) {
            this.renderKey = renderKey;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }

        /**
         * Returns the stored text unparsed; callers turn it into a string, list or object
         * themselves, and null means no value was given.
         */
        public String getDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        /**
         * Named with a get prefix rather than is, so code that looks for an isShow_duration
         * accessor will not find it.
         */
        public boolean getShow_duration() {
            return show_duration;
        }

        public void setShow_duration(boolean show_duration) {
            this.show_duration = show_duration;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDuration_type() {
            return duration_type;
        }

        public void setDuration_type(String duration_type) {
            this.duration_type = duration_type;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getFileSize() {
            return fileSize;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public List<RegListBean> getRegList() {
            return regList;
        }

        public void setRegList(List<RegListBean> regList) {
            this.regList = regList;
        }

        public List<SampleBean> getSample() {
            return sample;
        }

        public void setSample(List<SampleBean> sample) {
            this.sample = sample;
        }
    }

    /**
     * 校验规则
     */
    public static class RegListBean implements Serializable {
        /**
         * Stored only as text here, so an invalid pattern does not fail on parsing the reply but
         * only where a caller compiles it.
         */
        private String pattern;
        private String message;

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public static class SlotBean implements Serializable {
        private String append;
        /**
         * Null when the JSON has no options key, so check before iterating.
         */
        private List<OptionBean> options;

        public String getAppend() {
            return append;
        }

        public void setAppend(String append) {
            this.append = append;
        }

        public List<OptionBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionBean> options) {
            this.options = options;
        }
    }

    /**
     * 选项
     */
    public static class OptionBean implements Serializable {
        private String label;
        private String value;
        /** vModels of the fields this option shows */
        private List<String> bind;
        /**
         * Public and shared with isCheck() and setCheck(), so a direct write and setCheck do the
         * same thing; it is false after parsing unless the JSON carries isCheck.
         */
        public boolean isCheck;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Null when the JSON has no bind key, so check before looking up vModels in it.
         */
        public List<String> getBind() {
            return bind;
        }

        public void setBind(List<String> bind) {
            this.bind = bind;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }

    /**
     * 表格的一列 (and one cell of a row)
     */
    public static class ColumnsBean implements Serializable {
        private String label;
        /**
         * Used as a column's key and, for a cell, to tell which column its value belongs to.
         */
        private String prop;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getProp() {
            return prop;
        }

        public void setProp(String prop) {
            this.prop = prop;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 上传示例
     */
    public static class SampleBean implements Serializable {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class SpecialConfigDataBean implements Serializable {
        /** 签名图片 */
        private String sign;
        /**
         * These identity strings are plain text, including entry_at, so any date handling has to
         * parse it first.
         */
        private String title;
        private String idcard;
        private String phone;
        private String department;
        private String entry_at;
        /**
         * Uses ReimbursementType, which carries id and tips, while the other option lists use
         * SelectOptionBean.
         */
        private List<ReimbursementType> cost_type;
        private List<SelectOptionBean> purchase_type;
        /**
         * Options here carry min_unit, which the other SelectOptionBean lists leave at 0.
         */
        private List<SelectOptionBean> leave_type;
        private List<SelectOptionBean> company;
        private List<SelectOptionBean> aptitude;
        private List<SelectOptionBean> signet;
        private List<SelectOptionBean> car;
        private List<SelectOptionBean> project;
        /**
         * Null when the reply has no reissue_time key, so check before offering times.
         */
        private List<ReissueTimeBean> reissue_time;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getEntry_at() {
            return entry_at;
        }

        public void setEntry_at(String entry_at) {
            this.entry_at = entry_at;
        }

        public List<ReimbursementType> getCost_type() {
            return cost_type;
        }

        public void setCost_type(List<ReimbursementType> cost_type) {
            this.cost_type = cost_type;
        }

        public List<SelectOptionBean> getPurchase_type() {
            return purchase_type;
        }

        public void setPurchase_type(List<SelectOptionBean> purchase_type) {
            this.purchase_type = purchase_type;
        }

        public List<SelectOptionBean> getLeave_type() {
            return leave_type;
        }

        public void setLeave_type(List<SelectOptionBean> leave_type) {
            this.leave_type = leave_type;
        }

        public List<SelectOptionBean> getCompany() {
            return company;
        }

        public void setCompany(List<SelectOptionBean> company) {
            this.company = company;
        }

        public List<SelectOptionBean> getAptitude() {
            return aptitude;
        }

        public void setAptitude(List<SelectOptionBean> aptitude) {
            this.aptitude = aptitude;
        }

        public List<SelectOptionBean> getSignet() {
            return signet;
        }

        public void setSignet(List<SelectOptionBean> signet) {
            this.signet = signet;
        }

        public List<SelectOptionBean> getCar() {
            return car;
        }

        public void setCar(List<SelectOptionBean> car) {
            this.car = car;
        }

        public List<SelectOptionBean> getProject() {
            return project;
        }

        public void setProject(List<SelectOptionBean> project) {
            this.project = project;
        }

        public List<ReissueTimeBean> getReissue_time() {
            return reissue_time;
        }

        public void setReissue_time(List<ReissueTimeBean> reissue_time) {
            this.reissue_time = reissue_time;
        }
    }

    /**
     * 补卡时间
     */
    public static class ReissueTimeBean implements Serializable {
        /** seconds */
        private long base_time;
        /**
         * Display text stored apart from base_time, so the two can disagree if only one is
         * changed.
         */
        private String show_time;
        /**
         * An int rather than a boolean, so callers compare it to a number; it is 0 when absent.
         */
        private int is_selected;

        /**
         * Seconds, so multiply by 1000 before comparing with millisecond clocks; for example 3600
         * becomes 3,600,000 ms, and the long type leaves room for such products.
         */
        public long getBase_time() {
            return base_time;
        }

        public void setBase_time(long base_time) {
            this.base_time = base_time;
        }

        public String getShow_time() {
            return show_time;
        }

        public void setShow_time(String show_time) {
            this.show_time = show_time;
        }

        public int getIs_selected() {
            return is_selected;
        }

        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }
    }
}
