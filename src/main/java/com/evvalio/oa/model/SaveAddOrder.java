/*
 * Gathers order-form state into one Serializable bean; setters assign values with no validation or
 * copying, so it holds exactly what callers put in.
 */
package com.evvalio.oa.model;

import java.io.Serializable;
import java.util.List;

public class SaveAddOrder implements Serializable {
   private String cityId;//社区id
   private String cityName;    //社区名
   private String cityPhone;   //社区电话
   private String selTime;     //送货时间
   /**
    * selTimeTag is stored apart from selTime, and nothing keeps the two in step.
    */
   private String selTimeTag;
   /**
    * Public as well as reachable through getList and setList, so code can replace it directly;
    * either way one reference is shared, and serializing this object requires each ListBean
    * element to be serializable at runtime.
    */
   public List<GoodsHomeListResult.ListBean> list;

   /**
    * num and money are Strings, so totals must be parsed by the caller; nothing here computes them
    * from list.
    */
   private String num;
   private String money;

   private String contact_id;//联系人id
   private String topName;  //工厂名

   /**
    * These ids are ints and read as 0 when never set, unlike the String contact_id, which stays
    * null.
    */
   private int merchant_account_id;
   private int parent_account_id;

   public String getContact_id() {
      return contact_id;
   }

   public void setContact_id(String contact_id) {
      this.contact_id = contact_id;
   }

   public String getNum() {
      return num;
   }

   public void setNum(String num) {
      this.num = num;
   }

   public String getMoney() {
      return money;
   }

   public void setMoney(String money) {
      this.money = money;
   }

   public String getTopName() {
      return topName;
   }

   public void setTopName(String topName) {
      this.topName = topName;
   }

   public int getMerchant_account_id() {
      return merchant_account_id;
   }

   public void setMerchant_account_id(int merchant_account_id) {
      this.merchant_account_id = merchant_account_id;
   }

   public int getParent_account_id() {
      return parent_account_id;
   }

   public void setParent_account_id(int parent_account_id) {
      this.parent_account_id = parent_account_id;
   }

   public String getCityId() {
      return cityId;
   }

   public void setCityId(String cityId) {
      this.cityId = cityId;
   }

   public String getCityName() {
      return cityName;
   }

   public void setCityName(String cityName) {
      this.cityName = cityName;
   }

   public String getCityPhone() {
      return cityPhone;
   }

   public void setCityPhone(String cityPhone) {
      this.cityPhone = cityPhone;
   }

   public String getSelTime() {
      return selTime;
   }

   public void setSelTime(String selTime) {
      this.selTime = selTime;
   }

   public String getSelTimeTag() {
      return selTimeTag;
   }

   public void setSelTimeTag(String selTimeTag) {
      this.selTimeTag = selTimeTag;
   }

   public List<GoodsHomeListResult.ListBean> getList() {
      return list;
   }

   public void setList(List<GoodsHomeListResult.ListBean> list) {
      this.list = list;
   }
}
