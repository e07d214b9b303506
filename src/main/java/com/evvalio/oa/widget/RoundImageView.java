/*
 * Draws an ImageView's content clipped to a rectangle with rounded corners. onLayout caches the
 * view size. onDraw uses that size and borderRadius to build the clip path before letting
 * ImageView draw, so the corners are cut from whatever image is shown.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    float width, height;
    /**
     * Corner radius in pixels, used directly as path coordinates; a new value takes effect on the
     * next draw.
     */
    private int borderRadius = 8;

    public RoundImageView(Context context,
                          AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT < 18) {//18以下硬件加速不支持canvas.clipPath(path)，改用软件绘制
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

    }

    public void setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
    }

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view no larger than the radius in either direction skips clipping and draws with
        // square corners.
        if (width > borderRadius && height > borderRadius) {
            Path path = new Path();
            // Each corner is a quadratic curve with the corner point as its control point, joined
            // by straight edges, tracing clockwise from the top edge.
            path.moveTo(borderRadius, 0);
            path.lineTo(width - borderRadius, 0);
            path.quadTo(width, 0, width, borderRadius);
            path.lineTo(width, height - borderRadius);
            path.quadTo(width, height, width - borderRadius, height);
            path.lineTo(borderRadius, height);
            path.quadTo(0, height, 0, height - borderRadius);
            path.lineTo(0, borderRadius);
            path.quadTo(0, 0, borderRadius, 0);
            // Clipping before super.onDraw limits the image drawing to the rounded shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
