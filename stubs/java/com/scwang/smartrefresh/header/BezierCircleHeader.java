// Stand-in for com.scwang.smartrefresh.header.BezierCircleHeader (SmartRefreshLayout v1 API; library not
// served): a header that fills its area with the primary color and draws an accent circle growing with the
// pull, then a spinning arc while refreshing. setPrimaryColors: [0] background, [1] accent (default white).
package com.scwang.smartrefresh.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The library's BezierCircleHeader animates a bezier wave and a ball during pull and refresh; this
 * stub only fills the background, grows a circle and spins an arc.
 */
public class BezierCircleHeader extends View implements RefreshHeader {
    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private float mPercent, mAngle;
    private ValueAnimator mAnimator;

    public BezierCircleHeader(Context context) {
        this(context, null);
    }

    public BezierCircleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (100 * density));
        mBackPaint.setColor(0xff11bbff);
        mFrontPaint.setColor(Color.WHITE);
        mFrontPaint.setStrokeWidth(3 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, h, mBackPaint);
        float r = Math.min(w, h) / 6f, cx = w / 2f, cy = h / 2f;
        if (mAnimator != null) {
            mFrontPaint.setStyle(Paint.Style.STROKE);
            mArc.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(mArc, mAngle, 270, false, mFrontPaint);
        } else if (mPercent > 0) {
            mFrontPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, r * mPercent, mFrontPaint);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) mBackPaint.setColor(colors[0]);
        if (colors.length > 1) mFrontPaint.setColor(colors[1]);
        invalidate();
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        mPercent = Math.min(1f, percent);
        invalidate();
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mAnimator != null) return;
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(800);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(a -> {
            mAngle = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        invalidate();
        return 300;
    }
}
