// Stand-in for com.bin.david.form.data.format.bg.IBackgroundFormat (SmartTable library, not served): draws the
// background of an area of the table (the column-title row, the Y sequence column).
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface IBackgroundFormat {
    void drawBackground(Canvas canvas, Rect rect, Paint paint);
}
