// Stand-in for com.sir.library.drawing.DrawableView (library not served): a signature pad. The config's canvas
// (canvasWidth x canvasHeight) is fitted into the view and centered (outlined when showCanvasBounds); each touch
// stroke is recorded as a path in canvas coordinates with the config's pen. obtainBitmap() renders the strokes
// onto a transparent canvas-sized bitmap; undo() drops the last stroke, clear() all of them.
// ShowHintText() shows the hint text (setHintText; none by default, the app's layouts carry their own hint)
// until the next stroke starts.
package com.sir.library.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawableView extends View {
    private static class Stroke {
        final Path path = new Path();
        final int color;
        final float width;

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    private DrawableViewConfig config = new DrawableViewConfig();
    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String hintText;
    private boolean showHint;

    public DrawableView(Context context) {
        this(context, null);
    }

    public DrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setConfig(DrawableViewConfig config) {
        this.config = config;
        invalidate();
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
        invalidate();
    }

    public void ShowHintText() {
        showHint = true;
        invalidate();
    }

    public void undo() {
        if (!strokes.isEmpty()) strokes.remove(strokes.size() - 1);
        invalidate();
    }

    public void clear() {
        strokes.clear();
        current = null;
        invalidate();
    }

    public boolean isEmpty() {
        return strokes.isEmpty();
    }

    public Bitmap obtainBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, config.getCanvasWidth()), Math.max(1, config.getCanvasHeight()),
                Bitmap.Config.ARGB_8888);
        drawStrokes(new Canvas(bitmap));
        return bitmap;
    }

    private float scale() {
        if (getWidth() == 0 || getHeight() == 0) return 1f;
        return Math.min(getWidth() / (float) config.getCanvasWidth(), getHeight() / (float) config.getCanvasHeight());
    }

    private float offsetX() {
        return (getWidth() - config.getCanvasWidth() * scale()) / 2f;
    }

    private float offsetY() {
        return (getHeight() - config.getCanvasHeight() * scale()) / 2f;
    }

    private void drawStrokes(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        for (Stroke s : strokes) {
            paint.setColor(s.color);
            paint.setStrokeWidth(s.width);
            canvas.drawPath(s.path, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = scale();
        canvas.save();
        canvas.translate(offsetX(), offsetY());
        canvas.scale(scale, scale);
        canvas.clipRect(0, 0, config.getCanvasWidth(), config.getCanvasHeight());
        drawStrokes(canvas);
        canvas.restore();
        if (config.isShowCanvasBounds()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(0xffcccccc);
            canvas.drawRect(offsetX(), offsetY(), offsetX() + config.getCanvasWidth() * scale,
                    offsetY() + config.getCanvasHeight() * scale, paint);
        }
        if (showHint && hintText != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xffbfbfbf);
            paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(hintText, getWidth() / 2f, getHeight() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float scale = scale();
        float x = (event.getX() - offsetX()) / scale, y = (event.getY() - offsetY()) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                showHint = false;
                current = new Stroke(config.getStrokeColor(), config.getStrokeWidth());
                current.path.moveTo(x, y);
                current.path.lineTo(x + 0.1f, y);
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    for (int h = 0; h < event.getHistorySize(); h++) {
                        current.path.lineTo((event.getHistoricalX(h) - offsetX()) / scale,
                                (event.getHistoricalY(h) - offsetY()) / scale);
                    }
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
