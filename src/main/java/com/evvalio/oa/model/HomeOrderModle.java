/*
 * Holds a single selection flag, false until setSel(true).
 */
package com.evvalio.oa.model;

public class HomeOrderModle {
    private boolean sel;        //是否选择

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
