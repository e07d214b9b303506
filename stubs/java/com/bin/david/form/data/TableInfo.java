// Stand-in for com.bin.david.form.data.TableInfo (SmartTable library, not served): the table's measured result,
// its whole drawn area (tableRect, in px from the view's top-left) and its row count.
package com.bin.david.form.data;

import android.graphics.Rect;

public class TableInfo {
    private Rect tableRect;
    private int lineSize;

    public Rect getTableRect() {
        return tableRect;
    }

    public void setTableRect(Rect tableRect) {
        this.tableRect = tableRect;
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
    }
}
