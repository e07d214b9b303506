/*
 * Models a goods-detail response as nested beans: GoodDetailResult carries one DataBean, which
 * holds scalar fields plus lists of SpecBean, BindIdsArrBean and image strings, and each SpecBean
 * in turn holds a list of GroupBean. No method computes anything: every getter returns its stored
 * field and every setter assigns it, so whatever code fills the tree supplies all of its state,
 * and readers get back the same references that were set. Each class in the file implements
 * Serializable so the tree can be serialized together, provided the objects placed in its lists
 * are serializable at runtime.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable covers this class's own field; fields inherited from BaseResult are
 * written by Java serialization only if BaseResult is itself serializable, otherwise they are
 * re-initialized through its no-argument constructor on deserialization.
 */
public class GoodDetailResult extends BaseResult implements Serializable {

    /**
     * Null until setData is called and nothing here creates a default instance, so readers must
     * check it before reaching into DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built and serialized without an enclosing
     * GoodDetailResult; it must stay Serializable because the outer class serializes it as its
     * data field, and a non-serializable value there would raise NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive int fields default to 0, so an unset id, count or flag reads as 0 and cannot
         * be told apart from an explicit 0; String and List fields default to null instead.
         */
        private int id;
        /**
         * Field names keep their snake_case spelling; anything that maps this bean by field or
         * accessor name depends on these exact spellings, so renaming a field or its getter and
         * setter pair changes what it binds to.
         */
        private String good_name;
        private int cate_id;
        /**
         * is_limit and limit_number are stored independently and nothing here ties the count to
         * the flag, so a reader of limit_number has to check is_limit itself.
         */
        private int is_limit;
        private int limit_number;
        private int quality_days;
        private int status;
        /**
         * group_ids and the two sold-out id fields are single Strings, not lists; any splitting
         * into separate ids happens outside this class, and SpecBean carries its own group_ids and
         * sold_out_group_ids that are not linked to these.
         */
        private String group_ids;
        private String sold_out_group_ids;
        private String spec_sold_out_group_ids;
        /**
         * The creation and update times are raw Strings with no parsing, while top_time is an int,
         * so comparing or formatting time values needs a conversion chosen per field.
         */
        private String create_time;
        private String norm_name;
        private int subject_id;
        private String update_time;
        /**
         * inventory is a String at this level whereas SpecBean.inventory_quantity is an int; no
         * code here sums the spec quantities into this value.
         */
        private String inventory;
        private String unit;
        private int sort;
        private int purchase_type;
        /**
         * bind_ids (a String) and bind_ids_arr (a list of BindIdsArrBean) have separate setters;
         * setting one does not update the other, so the two can disagree.
         */
        private String bind_ids;
        private int order_cate_id;
        private int norm_id;
        private String loss;
        /**
         * order_cate_tow also appears in SpecBean; the two copies are independent and neither is
         * copied from the other.
         */
        private int order_cate_tow;
        private int source_num;
        private int create_id;
        private String place;
        private String after_sale;
        private int is_top;
        private int top_time;
        /**
         * The weight and weight-price values are Strings, so arithmetic on them needs parsing by
         * the caller, including handling of null or non-numeric text; SpecBean.price by contrast
         * is an int.
         */
        private String rough_weight;
        private String rough_weight_price;
        private String suttle;
        private String suttle_price;
        private String video;
        private String cate_name;
        private int sold_out;
        private String create_name;
        /**
         * List fields store whatever reference the setter receives, and the list getters hand back
         * that same list, so changes made through a returned list show up in this bean.
         */
        private List<String> pics;
        /**
         * remark is typed List<?>, so callers can read its elements only as Object and cannot add
         * to it without a cast; serializing this bean also requires every element actually stored
         * here to be serializable.
         */
        private List<?> remark;
        /**
         * Each SpecBean carries its own good_id; nothing here checks that it matches this
         * DataBean's id.
         */
        private List<SpecBean> spec;
        private List<BindIdsArrBean> bind_ids_arr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getQuality_days() {
            return quality_days;
        }

        public void setQuality_days(int quality_days) {
            this.quality_days = quality_days;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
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

        public int getOrder_cate_id() {
            return order_cate_id;
        }

        public void setOrder_cate_id(int order_cate_id) {
            this.order_cate_id = order_cate_id;
        }

        public int getNorm_id() {
            return norm_id;
        }

        public void setNorm_id(int norm_id) {
            this.norm_id = norm_id;
        }

        public String getLoss() {
            return loss;
        }

        public void setLoss(String loss) {
            this.loss = loss;
        }

        public int getOrder_cate_tow() {
            return order_cate_tow;
        }

        public void setOrder_cate_tow(int order_cate_tow) {
            this.order_cate_tow = order_cate_tow;
        }

        public int getSource_num() {
            return source_num;
        }

        public void setSource_num(int source_num) {
            this.source_num = source_num;
        }

        public int getCreate_id() {
            return create_id;
        }

        public void setCreate_id(int create_id) {
            this.create_id = create_id;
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

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getTop_time() {
            return top_time;
        }

        public void setTop_time(int top_time) {
            this.top_time = top_time;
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

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        /**
         * Reads the goods-level value only; per-group sold_out in each GroupBean and the sold-out
         * id Strings are separate fields, and no method reconciles them.
         */
        public int getSold_out() {
            return sold_out;
        }

        public void setSold_out(int sold_out) {
            this.sold_out = sold_out;
        }

        public String getCreate_name() {
            return create_name;
        }

        public void setCreate_name(String create_name) {
            this.create_name = create_name;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        /**
         * Because the list is wildcard-typed, a wrong element type shows up only as a
         * ClassCastException where an element is cast, not when this getter returns.
         */
        public List<?> getRemark() {
            return remark;
        }

        public void setRemark(List<?> remark) {
            this.remark = remark;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        public List<BindIdsArrBean> getBind_ids_arr() {
            return bind_ids_arr;
        }

        public void setBind_ids_arr(List<BindIdsArrBean> bind_ids_arr) {
            this.bind_ids_arr = bind_ids_arr;
        }

        /**
         * Pairs an int id with a name; a list of these sits beside the raw bind_ids String, and an
         * unset entry reads as id 0 with a null name.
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
         * Describes one spec entry; many field names repeat DataBean's (cate_id, status,
         * group_ids, is_limit, sort, purchase_type, order_cate_id, order_cate_tow) but hold their
         * own values, so a per-spec value must be read here rather than from the parent.
         */
        public static class SpecBean implements Serializable {

            private int id;
            private int cate_id;
            private int good_id;
            private String name;
            /**
             * price is an int while purchase_price is a String, so comparing them requires parsing
             * purchase_price first; the int holds values up to 2147483647.
             */
            private int price;
            private String unit_name;
            private int quantity;
            private String quantity_unit_name;
            private int margin;
            private int inventory_quantity;
            private int status;
            private String create_time;
            private String cov_times;
            private String cov_unit;
            private int subject_id;
            private String update_time;
            private String group_ids;
            private String sold_out_group_ids;
            private int is_limit;
            private String purchase_price;
            /**
             * publish_time, down_time and inventory_time are ints whereas create_time and
             * update_time are Strings, so time fields in this one class use two representations.
             */
            private int publish_time;
            private int sort;
            /**
             * bind_id is a single int per spec, separate from DataBean's bind_ids String and
             * bind_ids_arr list.
             */
            private int bind_id;
            private int purchase_type;
            private int down_time;
            private int order_cate_id;
            private int inventory_time;
            private int is_basic;
            private String basic_scale;
            private int order_cate_tow;
            /**
             * sales is a String, so using it as a number needs parsing by the caller.
             */
            private String sales;
            /**
             * Null until setGroup runs, so iterating a spec's groups needs a null check; a missing
             * list and an empty list are different states here.
             */
            private List<GroupBean> group;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCate_id() {
                return cate_id;
            }

            public void setCate_id(int cate_id) {
                this.cate_id = cate_id;
            }

            public int getGood_id() {
                return good_id;
            }

            public void setGood_id(int good_id) {
                this.good_id = good_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public String getUnit_name() {
                return unit_name;
            }

            public void setUnit_name(String unit_name) {
                this.unit_name = unit_name;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getQuantity_unit_name() {
                return quantity_unit_name;
            }

            public void setQuantity_unit_name(String quantity_unit_name) {
                this.quantity_unit_name = quantity_unit_name;
            }

            public int getMargin() {
                return margin;
            }

            public void setMargin(int margin) {
                this.margin = margin;
            }

            public int getInventory_quantity() {
                return inventory_quantity;
            }

            public void setInventory_quantity(int inventory_quantity) {
                this.inventory_quantity = inventory_quantity;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getCov_times() {
                return cov_times;
            }

            public void setCov_times(String cov_times) {
                this.cov_times = cov_times;
            }

            public String getCov_unit() {
                return cov_unit;
            }

            public void setCov_unit(String cov_unit) {
                this.cov_unit = cov_unit;
            }

            public int getSubject_id() {
                return subject_id;
            }

            public void setSubject_id(int subject_id) {
                this.subject_id = subject_id;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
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

            public int getIs_limit() {
                return is_limit;
            }

            public void setIs_limit(int is_limit) {
                this.is_limit = is_limit;
            }

            public String getPurchase_price() {
                return purchase_price;
            }

            public void setPurchase_price(String purchase_price) {
                this.purchase_price = purchase_price;
            }

            public int getPublish_time() {
                return publish_time;
            }

            public void setPublish_time(int publish_time) {
                this.publish_time = publish_time;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getBind_id() {
                return bind_id;
            }

            public void setBind_id(int bind_id) {
                this.bind_id = bind_id;
            }

            public int getPurchase_type() {
                return purchase_type;
            }

            public void setPurchase_type(int purchase_type) {
                this.purchase_type = purchase_type;
            }

            public int getDown_time() {
                return down_time;
            }

            public void setDown_time(int down_time) {
                this.down_time = down_time;
            }

            public int getOrder_cate_id() {
                return order_cate_id;
            }

            public void setOrder_cate_id(int order_cate_id) {
                this.order_cate_id = order_cate_id;
            }

            public int getInventory_time() {
                return inventory_time;
            }

            public void setInventory_time(int inventory_time) {
                this.inventory_time = inventory_time;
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

            public int getOrder_cate_tow() {
                return order_cate_tow;
            }

            public void setOrder_cate_tow(int order_cate_tow) {
                this.order_cate_tow = order_cate_tow;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public List<GroupBean> getGroup() {
                return group;
            }

            public void setGroup(List<GroupBean> group) {
                this.group = group;
            }

            /**
             * Static nested and Serializable, so a SpecBean's group list can be serialized along
             * with it; the price values and rate are Strings while discount_type, point and
             * point_rule are ints.
             */
            public static class GroupBean implements Serializable {
                private int group_id;
                private int discount_type;
                private int point;
                private int point_rule;
                /**
                 * merchant_id is a String, unlike the int ids elsewhere in this file, so matching
                 * it against an int id needs a conversion.
                 */
                private String merchant_id;
                private String group_name;
                /**
                 * sell_price and price are separate Strings with independent setters; no method
                 * derives either one from the other or from rate.
                 */
                private String sell_price;
                private String price;
                private String rate;
                private String object;
                /**
                 * is_show and sold_out default to 0 when never set; this sold_out is per group and
                 * is not linked to DataBean's sold_out.
                 */
                private int is_show;
                private int sold_out;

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

                public String getRate() {
                    return rate;
                }

                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getGroup_name() {
                    return group_name;
                }

                public void setGroup_name(String group_name) {
                    this.group_name = group_name;
                }

                public String getMerchant_id() {
                    return merchant_id;
                }

                public void setMerchant_id(String merchant_id) {
                    this.merchant_id = merchant_id;
                }

                public int getDiscount_type() {
                    return discount_type;
                }

                public void setDiscount_type(int discount_type) {
                    this.discount_type = discount_type;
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

                public String getObject() {
                    return object;
                }

                public void setObject(String object) {
                    this.object = object;
                }

                public int getSold_out() {
                    return sold_out;
                }

                public void setSold_out(int sold_out) {
                    this.sold_out = sold_out;
                }

                public int getIs_show() {
                    return is_show;
                }

                public void setIs_show(int is_show) {
                    this.is_show = is_show;
                }
            }
        }
    }
}
