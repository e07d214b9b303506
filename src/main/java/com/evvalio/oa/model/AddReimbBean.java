/*
 * Holds one reimbursement line item in plain fields with getters and setters and no checks. money
 * and amount are strings, so any number format or validation is left to callers.
 * ApprovalDetailResult.ExpenseListBean carries the same feeName, happenDate, money and amount
 * fields.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

/**
 * 一条报销明细; also sent as JSON in the expense of a finance confirmation
 */
public class AddReimbBean implements Serializable {
    /** 费用类型 id and name (ReimbursementType) */
    private int feeType;
    private String feeName;
    /**
     * Stored as text; no date type or format is enforced here.
     */
    private String happenDate;
    /** 报销金额 */
    private String money;
    /** 可报销金额 (财务确认) */
    private String amount;
    /**
     * Kept as a string like the amounts; nothing here checks that it is numeric.
     */
    private String personNum;
    private String reissueReason;
    private String summary;

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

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

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getReissueReason() {
        return reissueReason;
    }

    public void setReissueReason(String reissueReason) {
        this.reissueReason = reissueReason;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
