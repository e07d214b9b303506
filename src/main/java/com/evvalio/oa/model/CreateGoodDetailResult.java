/*
 * Holds one goods detail record as plain mutable state: scalar fields and lists at the top, a list
 * of id and name pairs, and a list of spec entries that each carry their own list of group
 * entries. Nothing here computes or checks values. Each setter stores its argument as given and
 * each getter returns the stored value or reference, so an instance is filled field by field and
 * read back unchanged. Every class in the chain is Serializable, so the whole graph can pass
 * through Java serialization as long as the lists themselves and their elements are serializable
 * too.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Extends BaseResult, so an instance also carries whatever state that parent declares. No
 * serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and bytes written under the old shape then fail to
 * read.
 */
public class CreateGoodDetailResult extends BaseResult implements Serializable {

    /**
     * Unset int fields read as 0, so a getter returning 0 can't show whether the value was set to
     * 0 or never set; String and List fields read as null until set.
     */
    private int id;
    private String cate_name;
    /**
     * Typed int here but String in SpecBean, so code comparing this value with a spec entry's
     * is_limit must convert one side first.
     */
    private int is_limit;
    private int limit_number;
    /**
     * These group id values are single Strings, not lists; any splitting into separate ids is left
     * to the code that reads them.
     */
    private String group_ids;
    private String sold_out_group_ids;
    private String spec_sold_out_group_ids;
    private String norm_name;
    private int subject_id;
    /**
     * Kept as text, so any arithmetic needs the caller to parse it first; a null, blank or
     * non-numeric value makes Integer.parseInt or new BigDecimal throw.
     */
    private String inventory;
    private String unit;
    private String loss;
    private String good_name;
    private int purchase_type;
    private String bind_ids;
    private int sort;
    private String quality_days;
    private int status;
    private int order_cate_id;
    private int order_cate_tow;
    private int norm_id;
    private String place;
    private String after_sale;
    private String rough_weight;
    /**
     * Weight and price values are Strings as well, with the same parsing rule as inventory.
     */
    private String rough_weight_price;
    private String suttle;
    private String suttle_price;
    private String video;
    /**
     * Held apart from the bind_ids String; no code keeps the two in step, so setting one leaves
     * the other as it was.
     */
    private List<BindIdsArrBean> bind_ids_arr;
    private int cate_id;
    private List<String> pics;
    private List<SpecBean> spec;
    private List<String> remark;



    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object.
     */
    public List<BindIdsArrBean> getBind_ids_arr() {
        return bind_ids_arr;
    }

    /**
     * Stores the caller's list reference without copying or checking it; null is accepted, and
     * later changes the caller makes to that list show through here.
     */
    public void setBind_ids_arr(List<BindIdsArrBean> bind_ids_arr) {
        this.bind_ids_arr = bind_ids_arr;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public void setIs_limit(int is_limit) {
        this.is_limit = is_limit;
    }

    public int getLimit_number() {
        return limit_number;
    }

    public void setLimit_number(int limit_number) {
        this.limit_number = limit_number;
    }

    public String getGroup_ids() {
        return group_ids;
    }

    public void setGroup_ids(String group_ids) {
        this.group_ids = group_ids;
    }

    public String getSold_out_group_ids() {
        return sold_out_group_ids;
    }

    public void setSold_out_group_ids(String sold_out_group_ids) {
        this.sold_out_group_ids = sold_out_group_ids;
    }

    public String getSpec_sold_out_group_ids() {
        return spec_sold_out_group_ids;
    }

    public void setSpec_sold_out_group_ids(String spec_sold_out_group_ids) {
        this.spec_sold_out_group_ids = spec_sold_out_group_ids;
    }

    public String getNorm_name() {
        return norm_name;
    }

    public void setNorm_name(String norm_name) {
        this.norm_name = norm_name;
    }

    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public String getGood_name() {
        return good_name;
    }

    public void setGood_name(String good_name) {
        this.good_name = good_name;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public int getPurchase_type() {
        return purchase_type;
    }

    public void setPurchase_type(int purchase_type) {
        this.purchase_type = purchase_type;
    }

    public String getBind_ids() {
        return bind_ids;
    }

    public void setBind_ids(String bind_ids) {
        this.bind_ids = bind_ids;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getQuality_days() {
        return quality_days;
    }

    public void setQuality_days(String quality_days) {
        this.quality_days = quality_days;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrder_cate_id() {
        return order_cate_id;
    }

    public void setOrder_cate_id(int order_cate_id) {
        this.order_cate_id = order_cate_id;
    }

    public int getOrder_cate_tow() {
        return order_cate_tow;
    }

    public void setOrder_cate_tow(int order_cate_tow) {
        this.order_cate_tow = order_cate_tow;
    }

    public int getNorm_id() {
        return norm_id;
    }

    public void setNorm_id(int norm_id) {
        this.norm_id = norm_id;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getAfter_sale() {
        return after_sale;
    }

    public void setAfter_sale(String after_sale) {
        this.after_sale = after_sale;
    }

    public String getRough_weight() {
        return rough_weight;
    }

    public void setRough_weight(String rough_weight) {
        this.rough_weight = rough_weight;
    }

    public String getRough_weight_price() {
        return rough_weight_price;
    }

    public void setRough_weight_price(String rough_weight_price) {
        this.rough_weight_price = rough_weight_price;
    }

    public String getSuttle() {
        return suttle;
    }

    public void setSuttle(String suttle) {
        this.suttle = suttle;
    }

    public String getSuttle_price() {
        return suttle_price;
    }

    public void setSuttle_price(String suttle_price) {
        this.suttle_price = suttle_price;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public List<String> getPics() {
        return pics;
    }

    /**
     * Same reference rule as the other list setters: the given list is kept as is, not copied.
     */
    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    /**
     * Each SpecBean in the list owns its own group list, so replacing this list replaces those
     * nested groups with it.
     */
    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    public List<String> getRemark() {
        return remark;
    }

    public void setRemark(List<String> remark) {
        this.remark = remark;
    }

    /**
     * Static, so it can be created without an outer instance; it must stay Serializable because it
     * is the element type of bind_ids_arr.
     */
    public static class BindIdsArrBean implements Serializable {

        private int id;
        private String name;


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

    }

    /**
     * One spec entry for the good; static and Serializable so it can sit in the spec list and
     * travel with the outer object.
     */
    public static class SpecBean implements Serializable {
        private String good_name;
        /**
         * Here is_limit is a String, unlike the int field of the same name on the outer class.
         */
        private String is_limit;
        private int good_id;
        private String base_unit;
        /**
         * Price, base scale and purchase price are Strings, so callers parse them before doing any
         * math.
         */
        private String price;
        /**
         * An int, so it reads 0 until set; the setter takes any int with no range check.
         */
        private int is_basic;
        private String basic_scale;
        private int cate_id;
        private int id;
        private String name;
        private String unit_name;
        private String purchase_price;
        /**
         * Holds this spec's GroupBean entries; null until setGroup is called.
         */
        private List<GroupBean> group;



        public String getGood_name() {
            return good_name;
        }

        public void setGood_name(String good_name) {
            this.good_name = good_name;
        }

        public String getIs_limit() {
            return is_limit;
        }

        public void setIs_limit(String is_limit) {
            this.is_limit = is_limit;
        }

        public int getGood_id() {
            return good_id;
        }

        public void setGood_id(int good_id) {
            this.good_id = good_id;
        }

        public String getBase_unit() {
            return base_unit;
        }

        public void setBase_unit(String base_unit) {
            this.base_unit = base_unit;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getIs_basic() {
            return is_basic;
        }

        public void setIs_basic(int is_basic) {
            this.is_basic = is_basic;
        }

        public String getBasic_scale() {
            return basic_scale;
        }

        public void setBasic_scale(String basic_scale) {
            this.basic_scale = basic_scale;
        }

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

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

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getPurchase_price() {
            return purchase_price;
        }

        public void setPurchase_price(String purchase_price) {
            this.purchase_price = purchase_price;
        }

        /**
         * Returns the stored list reference, so changes made through it alter this spec entry.
         */
        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        /**
         * Nested inside SpecBean, so outside code names it
         * CreateGoodDetailResult.SpecBean.GroupBean.
         */
        public static class GroupBean implements Serializable {

            private int is_show;
            private String group_name;
            private String object;
            private String rate;
            private int discount_type;
            private int merchant_id;
            private int point;
            private int point_rule;
            /**
             * Stored apart from price; setting either one leaves the other unchanged.
             */
            private String sell_price;
            private int group_id;
            private String price;
            /**
             * An int that reads 0 until set, the same value an explicit set to 0 would give.
             */
            private int sold_out;

            public int getIs_show() {
                return is_show;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public String getObject() {
                return object;
            }

            public void setObject(String object) {
                this.object = object;
            }

            public String getRate() {
                return rate;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public int getDiscount_type() {
                return discount_type;
            }

            public void setDiscount_type(int discount_type) {
                this.discount_type = discount_type;
            }

            public int getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(int merchant_id) {
                this.merchant_id = merchant_id;
            }

            public int getPoint() {
                return point;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public int getPoint_rule() {
                return point_rule;
            }

            public void setPoint_rule(int point_rule) {
                this.point_rule = point_rule;
            }

            public String getSell_price() {
                return sell_price;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public int getGroup_id() {
                return group_id;
            }

            public void setGroup_id(int group_id) {
                this.group_id = group_id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getSold_out() {
                return sold_out;
            }

            /**
             * Stores any int without checking it; no other field changes with it.
             */
            public void setSold_out(int sold_out) {
                this.sold_out = sold_out;
            }
        }
    }
}
