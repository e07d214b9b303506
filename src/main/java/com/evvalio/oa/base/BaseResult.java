package com.evvalio.oa.base;

import java.io.Serializable;

/**
 * The common reply envelope: code 1 means success, msg is the server's message. Subclasses add data.
 */
public class BaseResult implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
