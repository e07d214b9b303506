// Stand-in for com.bin.david.form.data.style.FontStyle (SmartTable library, not served): text size (given in sp,
// kept in px) and color of one kind of table text.
package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

public class FontStyle {
    private int textSize;
    private int textColor;

    public FontStyle(int textSizePx, int textColor) {
        this.textSize = textSizePx;
        this.textColor = textColor;
    }

    public FontStyle(Context context, int sp, int textColor) {
        this((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()), textColor);
    }

    public int getTextSize() {
        return textSize;
    }

    public FontStyle setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public FontStyle setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** Puts this style, scaled by zoom, on the paint. */
    public void fillPaint(Paint paint, float zoom) {
        paint.setTextSize(textSize * zoom);
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
    }
}
