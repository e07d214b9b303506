/*
 * Response wrapper whose data is a list of TempModel entries, null until set.
 */
package com.evvalio.oa.model;

import com.evvalio.oa.base.BaseResult;

import java.util.List;

public class TempResult extends BaseResult {
    private List<TempModel> data;

    public List<TempModel> getData() {
        return data;
    }

    public void setData(List<TempModel> data) {
        this.data = data;
    }
}
