/*
 * Draws a circular-segment progress bar: a background arc, a gradient-filled progress arc over it,
 * and a round anchor at the end of the progress. onMeasure turns the configured chord width and
 * arc height into a circle radius, start angle and sweep, and sizes the view so the anchor fits;
 * onDraw reuses those fields. setProgress starts CircleBarAnim. Each frame of that animation grows
 * progressSweepAngle toward the share of the sweep given by progress/maxProgress, redraws the
 * view, and can push listener-built text into a linked TextView. getAngleX and getAngleY return
 * points a given margin outside the arc.
 */
package com.evvalio.oa.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.evvalio.oa.R;

public class CircleBarView extends View {
    private static final String TAG = "circle_bar";
    private Paint rPaint;
    private Paint bgPaint;
    private Paint progressPaint;
    private Paint anchorPaint;
    private Paint anchorBgPaint;
    /**
     * Degrees of progress arc currently drawn; each animation frame sets it, and it starts at 0.
     */
    private float progressSweepAngle;
    private float maxProgress;
    private float progress;
    private RectF mRectF;
    private LinearGradient linearGradient;
    private CircleBarAnim anim;
    private OnAnimationListener onAnimationListener;
    private SweepGradient sweepGradient;
    private TextView textView;
    /**
     * Circle radius minus half the chord width; shifting the full circle's bounding box left by
     * this lines its centre up with the view's centre.
     */
    private float xDiff;
    /**
     * Degrees of the whole track, set with startAngle in onMeasure; both are zero until the first
     * measure.
     */
    private float sweepAngle;
    private int startAngle;
    /**
     * Four gradient stops: the start colour twice, then the end colour, then a tail colour that
     * defaults to the end colour.
     */
    private int[] progressColors;
    /**
     * Distance between the arc's two ends; circleHeight is the rise from that chord to the arc's
     * top.
     */
    private float circleWidth;
    private float circleHeight;
    private int bgColor;
    private int anchorBgColor;
    private float barWidth;
    private float anchorRadius;//锚点的半径
    private float anchorBgRadius;//锚点的背景半径
    private int defaultSize;
    private int anchorColor;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);

        // Attributes are read by position in the CircleBarView styleable array, so these indices
        // must match the order of that declaration.
        int progressStartColor = array.getColor(8, Color.RED);
        int progressEndColor = array.getColor(9, progressStartColor);
        // Repeating the start colour keeps the gradient solid between the first two stops, which
        // onDraw places just before the start angle.
        progressColors = new int[]{progressStartColor, progressStartColor, progressEndColor, array.getColor(10, progressEndColor)};

        bgColor = array.getColor(5, Color.GRAY);
        circleWidth = array.getDimension(7, dip2px(context, 200));
        circleHeight = array.getDimension(6, dip2px(context, 80));
        barWidth = array.getDimension(4, dip2px(context, 10));
        anchorRadius = array.getDimension(3, dip2px(context, 7));
        anchorBgRadius = array.getDimension(1, dip2px(context, 9));
        anchorColor = array.getColor(2, Color.RED);
        anchorBgColor = array.getColor(0, Color.GREEN);
        // Read as an int; progress/maxProgress gives the share of the sweep to fill.
        maxProgress = array.getInt(11, 100);
        array.recycle();


        rPaint = new Paint();
        rPaint.setStyle(Paint.Style.STROKE);
        rPaint.setColor(Color.RED);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(barWidth);
        progressPaint.setAntiAlias(true);//抗锯齿
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        anchorPaint = new Paint();
        anchorPaint.setAntiAlias(true);
        anchorPaint.setColor(anchorColor);

        anchorBgPaint = new Paint();
        anchorBgPaint.setAntiAlias(true);
        // The colour is split so an opaque rgb is set and the alpha is applied separately with
        // setAlpha.
        int alpha = Color.alpha(anchorBgColor);
        int red = Color.red(anchorBgColor);
        int green = Color.green(anchorBgColor);
        int blue = Color.blue(anchorBgColor);
        anchorBgPaint.setColor(Color.rgb(red, green, blue));
        anchorBgPaint.setAlpha(alpha);

        anim = new CircleBarAnim();

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(barWidth);//外圈圆环的宽度
        bgPaint.setAntiAlias(true);//抗锯齿
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        mRectF = new RectF();
        defaultSize = dip2px(context, 200);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The full track is drawn first, so the progress arc and anchor are painted over it.
        canvas.drawArc(mRectF, startAngle, sweepAngle, false, bgPaint);

        //中心点 x、y轴的坐标
        float centerX = (mRectF.left + mRectF.right) / 2;
        float centerY = (mRectF.top + mRectF.bottom) / 2;
        // mRectF is a square of side 2h set in onMeasure, so this is the circle radius h, not the
        // view size.
        float radius = mRectF.width() / 2;

        // The shader is built on the first draw after each setProgress call, from the progress at
        // that moment.
        if (sweepGradient == null) {
            // Stops 0 and 30/360 hold the start colour, and stop 1 holds the tail colour. The
            // third stop sits at the end of the final progress arc plus 30°: sweepAngle 154,
            // progress 50, maxProgress 100 gives (77 + 30) / 360 ≈ 0.297.
            sweepGradient = new SweepGradient(centerX, centerY, progressColors,
                    new float[]{0f, 30 * 1.0f / 360,
                            (sweepAngle * progress / maxProgress * 1.0f + 30) / 360f, 1f});
            Matrix matrix = new Matrix();
            // A sweep gradient begins at 0°, the 3 o'clock direction. Rotating by startAngle − 30
            // puts stop 30/360 on startAngle, so the blend to the end colour spans the final
            // progress arc.
            matrix.setRotate(startAngle - 30, centerX, centerY);
            sweepGradient.setLocalMatrix(matrix);
            progressPaint.setShader(sweepGradient);
        }


        canvas.drawArc(mRectF, startAngle, progressSweepAngle, false, progressPaint);

        // Subtracting 180° negates cos and sin, so radius − cos·radius below equals radius +
        // radius·cos of the true end angle, measured from the left of the bounding square.
        double a = progressSweepAngle + (startAngle - 180);
        double cos = Math.cos(Math.toRadians(a));
        double sin = Math.sin(Math.toRadians(a));
        // Adding anchorBgRadius (the rect's offset from the view's top and left) and subtracting
        // xDiff in drawCircle puts the anchor centre on the stroke's centre line at the end of the
        // progress arc.
        float anchorX = (float) (radius - cos * radius + anchorBgRadius);
        float anchorY = (float) (radius - sin * radius + anchorBgRadius);
        // The background circle is drawn first so the smaller anchor dot sits on top of it.
        canvas.drawCircle(anchorX - xDiff, anchorY, anchorBgRadius, anchorBgPaint);
        canvas.drawCircle(anchorX - xDiff, anchorY, anchorRadius, anchorPaint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This is the distance from the circle centre to the chord. For chord width W and rise H,
        // radius R = (W²/4 + H²)/(2H), and R − H equals this expression. circleHeight must be
        // non-zero.
        float r = (circleWidth * circleWidth - 4 * circleHeight * circleHeight) / (8 * circleHeight);
        float h = circleHeight + r;
        double sinValue = circleWidth / 2 / h;
        double asin = Math.asin(sinValue);
        // Half the arc's angle, truncated to whole degrees. With W = 200 and H = 80: r = 22.5, h =
        // 102.5, asin(100/102.5) ≈ 77.3°, so a = 77, startAngle = 193 and sweepAngle = 154, an arc
        // centred on 270°, the top. asin returns at most 90°, so the arc spans at most a half
        // circle.
        int a = (int) Math.toDegrees(asin);
        startAngle = 90 + 180 - a;
        sweepAngle =  a*2;
        double round = h + anchorBgRadius;
        double X = round * round - r * r;
        double x = Math.sqrt(X);
        // The chord width plus one anchor background radius on each side, rounded to the nearest
        // pixel.
        int width = (int) (((circleWidth / 2) + anchorBgRadius) * 2 + 0.5f);
        // The arc's rise plus room for the anchor above the top and below the ends.
        int height = (int) (circleHeight + anchorBgRadius + 0.5f + anchorBgRadius);

        xDiff = h - circleWidth / 2;
        setMeasuredDimension(width, height);

        // Below this size mRectF keeps its previous bounds, which start empty.
        if (Math.min(width, height) >= barWidth * 2) {
            // barWidth/2 + selfPadding equals anchorBgRadius, so the circle top sits
            // anchorBgRadius below the view's top, leaving room for the anchor.
            float selfPadding = anchorBgRadius - barWidth / 2;
            mRectF.set((barWidth / 2) + selfPadding - xDiff, (barWidth / 2) + selfPadding, (barWidth / 2) + selfPadding + h * 2 - xDiff, (barWidth / 2) + selfPadding + h * 2);
        }
    }

    /**
     * Uses the spec's size for EXACTLY, the smaller of it and defaultSize for AT_MOST, and
     * defaultSize otherwise.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnAnimationListener(OnAnimationListener onAnimationListener) {
        this.onAnimationListener = onAnimationListener;
    }

    /**
     * applyTransformation reads progress on each frame, so frames after this call use the new
     * value. Dropping the cached shader lets onDraw's rebuild pick up the new progress.
     */
    public void setProgress(float progress, int duration) {
        anim.setDuration(duration);
        startAnimation(anim);
        this.progress = progress;
        sweepGradient = null;
    }

    /**
     * Rounds to the nearest pixel for positive input: 7 dp at density 1.5 gives 10.5 + 0.5, which
     * is 11 px. px2dip rounds the same way.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    //相对圆弧的切线角度x轴值(起点X轴对应0dp)
    public float getAngleX(float percent, int marginToArc) {
        // Measures from the outer edge of the stroke, radius h plus half the bar width. percent is
        // a fraction of the full sweep, not of progress, and onMeasure must have run first.
        float circleRadius = mRectF.width() / 2 + (barWidth /2);//同心圆半径
        // Same −180° form as onDraw: the circle centre x before the xDiff shift, plus the outer
        // radius times the cosine of the true angle.
        float x2 = (float) (anchorBgRadius - barWidth / 2 + circleRadius - circleRadius * Math.cos(Math.toRadians(startAngle - 180 + percent * sweepAngle)));
        // Subtracting marginToArc dp times the negated cosine moves the point outward along the
        // radius, marginToArc dp beyond the outer edge.
        float x3 = dip2px(getContext(), marginToArc) * ((float) Math.cos(Math.toRadians(startAngle - 180 + percent * sweepAngle)));//dp,根据角度算x轴偏移多少
        x2 = x2 - xDiff - x3;
        return x2;
    }

    //相对圆弧的切线角度Y轴值(起点Y轴对应0dp)
    public float getAngleY(float percent, int marginToArc) {
        // Mirror of getAngleX for y; there is no xDiff term because the circle is shifted only
        // horizontally.
        float circleRadius = mRectF.width() / 2 + (barWidth /2);//同心圆半径
        float y2 = (float) (circleRadius - circleRadius * Math.sin(Math.toRadians(startAngle - 180 + percent * sweepAngle)) + anchorBgRadius - barWidth / 2);
        float y3 = dip2px(getContext(), marginToArc) * ((float) Math.sin(Math.toRadians(startAngle - 180 + percent * sweepAngle)));//dp,根据角度算y轴偏移多少
        y2 = y2 - y3;
        return y2;
    }

    /**
     * Supplies the linked TextView's text on each frame; interpolatedTime × progress is the value
     * reached at that frame.
     */
    public interface OnAnimationListener {

        /**
         * 根据动画的加载的百分比打印进度。
         *
         * @param interpolatedTime
         * @param progress         当前进度
         * @param maxProgress      最大进度
         */
        String howToChangeText(float interpolatedTime, float progress, float maxProgress);
    }

    /**
     * 动画实现类。
     *
     */
    public class CircleBarAnim extends Animation {
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Fraction of the full sweep at this frame: sweepAngle 154, progress 50, maxProgress
            // 100 and interpolatedTime 0.5 give 38.5°.
            progressSweepAngle = sweepAngle * interpolatedTime * progress / maxProgress;
            // Schedules onDraw, which draws the arc and anchor with the new angle.
            postInvalidate();

            // Text is set only when both a TextView and a listener are attached.
            if (textView != null && onAnimationListener != null) {
                textView.setText(onAnimationListener.howToChangeText(interpolatedTime, progress, maxProgress));
            }
        }
    }

}
