/*
 * Bundles a payment amount with a list of AddReimbBean expense rows.
 */
package com.evvalio.oa.model;

import java.io.Serializable;
import java.util.List;

/**
 * 财务确认 sent as JSON (the expense field of user/approval/deal)
 */
public class ExpenseReq implements Serializable {
    /**
     * The amount is kept as a String, and the setter stores any text without checking that it is a
     * number.
     */
    private String payAmount;
    private List<AddReimbBean> expenseList;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public List<AddReimbBean> getExpenseList() {
        return expenseList;
    }

    public void setExpenseList(List<AddReimbBean> expenseList) {
        this.expenseList = expenseList;
    }
}
