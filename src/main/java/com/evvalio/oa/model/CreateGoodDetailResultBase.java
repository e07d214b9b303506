/*
 * Wraps one CreateGoodDetailResult in a public data field; the wrapper and its payload both extend
 * BaseResult and are Serializable.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.io.Serializable;

public class CreateGoodDetailResultBase extends BaseResult implements Serializable {
    public CreateGoodDetailResult data;

    public CreateGoodDetailResult getData() {
        return data;
    }

    public void setData(CreateGoodDetailResult data) {
        this.data = data;
    }
}
