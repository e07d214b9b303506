// Stand-in for net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
// (MagicIndicator library, not served): a (rounded) line at the bottom of the strip under the selected title,
// sliding to the next title as the pager scrolls (left edge eased by the start interpolator, right edge by the
// end one). Width: MODE_MATCH_EDGE the whole title, MODE_WRAP_CONTENT the title's text, MODE_EXACTLY lineWidth.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mYOffset, mLineHeight, mXOffset, mLineWidth, mRoundRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PositionData> mPositionDataList;
    private List<Integer> mColors;
    private final RectF mLineRect = new RectF();
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(PositionData d) {
        if (mMode == MODE_WRAP_CONTENT) return d.mContentLeft + mXOffset;
        if (mMode == MODE_EXACTLY) return d.mLeft + (d.width() - mLineWidth) / 2;
        return d.mLeft + mXOffset;
    }

    private float right(PositionData d) {
        if (mMode == MODE_WRAP_CONTENT) return d.mContentRight - mXOffset;
        if (mMode == MODE_EXACTLY) return d.mLeft + (d.width() + mLineWidth) / 2;
        return d.mRight - mXOffset;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        int last = mPositionDataList.size() - 1;
        // Positions outside the list are clamped to the first or last title in this stub, so the
        // line stops at the ends. MagicIndicator instead builds imitative position data beyond the
        // ends.
        PositionData current = mPositionDataList.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositionDataList.get(Math.max(0, Math.min(position + 1, last)));
        if (mColors != null && !mColors.isEmpty()) {
            int c = mColors.get(Math.abs(position) % mColors.size());
            int n = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) EVALUATOR.evaluate(positionOffset, c, n));
        }
        mLineRect.left = left(current) + (left(next) - left(current)) * mStartInterpolator.getInterpolation(positionOffset);
        mLineRect.right = right(current) + (right(next) - right(current)) * mEndInterpolator.getInterpolation(positionOffset);
        mLineRect.top = getHeight() - mLineHeight - mYOffset;
        mLineRect.bottom = getHeight() - mYOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    public RectF getLineRect() {
        return mLineRect;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        if (mode != MODE_EXACTLY && mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        if (colors.length > 0) mPaint.setColor(colors[0]);
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public Paint getPaint() {
        return mPaint;
    }
}
