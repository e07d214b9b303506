/*
 * Holds one payee's details as three strings, payeeName, bankDepositL and payeeAccount, with plain
 * accessors and Java serialization support. Each field stays null until its setter runs.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

public class PayeeBean implements Serializable {
    private String payeeName;
    private String bankDepositL;
    private String payeeAccount;

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getBankDepositL() {
        return bankDepositL;
    }

    public void setBankDepositL(String bankDepositL) {
        this.bankDepositL = bankDepositL;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public void setPayeeAccount(String payeeAccount) {
        this.payeeAccount = payeeAccount;
    }
}
