// Stand-in for com.haibin.calendarview.CalendarView (library not served): a month grid (weekday header, 6 weeks,
// Sunday first) with one selected day. A tap on a day in range selects it (onCalendarSelect(day, true)), unless
// the intercept listener claims it (onCalendarInterceptClick) or it is outside setRange (onCalendarOutOfRange);
// a tap on a neighbouring month's day moves there. scrollToCalendar shows and selects a day in range
// (onCalendarSelect(day, false)). scrollToPre / scrollToNext (or a sideways swipe) change month within the
// range and, as in the library's default select mode, select the 1st of the new month (today in today's
// month, clamped to the range); each month change is reported through onMonthChange(year, month).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike the library's CalendarView, which is a FrameLayout holding month and week pagers and
 * draws days through a month view class named in XML, this stub is a single View that paints its
 * own fixed grid and reads no XML attributes, so a week bar, colors or custom month views set
 * there have no effect.
 */
public class CalendarView extends View {
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    private int minKey = 19710101, maxKey = 20551231;
    private int shownYear, shownMonth;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarInterceptListener interceptListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        shownYear = now.get(java.util.Calendar.YEAR);
        shownMonth = now.get(java.util.Calendar.MONTH) + 1;
        selected = make(shownYear, shownMonth, now.get(java.util.Calendar.DAY_OF_MONTH));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    // ---- listeners ----

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        invalidate();
    }

    // ---- state ----

    private static Calendar make(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        java.util.Calendar now = java.util.Calendar.getInstance();
        Calendar cal = new Calendar();
        cal.setYear(c.get(java.util.Calendar.YEAR));
        cal.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        cal.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        cal.setWeek(c.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        cal.setCurrentDay(cal.getYear() == now.get(java.util.Calendar.YEAR)
                && cal.getMonth() == now.get(java.util.Calendar.MONTH) + 1
                && cal.getDay() == now.get(java.util.Calendar.DAY_OF_MONTH));
        return cal;
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private boolean inRange(Calendar c) {
        return c.key() >= minKey && c.key() <= maxKey;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxMonthDay) {
        minKey = minYear * 10000 + minYearMonth * 100 + minYearDay;
        maxKey = maxYear * 10000 + maxYearMonth * 100 + maxMonthDay;
        int shown = shownYear * 100 + shownMonth;
        if (shown < minKey / 100) showMonth(minYear, minYearMonth);
        else if (shown > maxKey / 100) showMonth(maxYear, maxYearMonth);
        invalidate();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Range selection is not used here (single selection), so there is nothing to clear but a redraw. */
    public void clearSelectRange() {
        invalidate();
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) return;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    private void select(Calendar c, boolean isClick) {
        c.setCurrentMonth(c.getYear() == shownYear && c.getMonth() == shownMonth);
        selected = c;
        invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(c, isClick);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = make(year, month, day);
        if (!inRange(c)) return;
        showMonth(c.getYear(), c.getMonth());
        select(c, false);
    }

    public void scrollToCurrent() {
        scrollToCalendar(getCurYear(), getCurMonth(), getCurDay());
    }

    public void scrollToPre() {
        moveMonth(-1);
    }

    public void scrollToNext() {
        moveMonth(1);
    }

    private void moveMonth(int delta) {
        int index = shownYear * 12 + shownMonth - 1 + delta;
        int year = index / 12, month = index % 12 + 1;
        int ym = year * 100 + month;
        if (ym < minKey / 100 || ym > maxKey / 100) return;
        showMonth(year, month);
        Calendar first = make(year, month, 1);
        if (year == getCurYear() && month == getCurMonth()) first = make(year, month, getCurDay());
        if (first.key() < minKey) first = make(minKey / 10000, minKey / 100 % 100, minKey % 100);
        if (first.key() > maxKey) first = make(maxKey / 10000, maxKey / 100 % 100, maxKey % 100);
        select(first, false);
    }

    /** The day in grid cell (row 0..5, col 0..6) of the shown month; may belong to a neighbouring month. */
    private Calendar dayAt(int row, int col) {
        int offset = make(shownYear, shownMonth, 1).getWeek();
        Calendar c = make(shownYear, shownMonth, 1 + row * 7 + col - offset);
        c.setCurrentMonth(c.getYear() == shownYear && c.getMonth() == shownMonth);
        return c;
    }

    // ---- drawing / touch ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int wanted = (int) (7 * 44 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(w, resolveSize(wanted, heightMeasureSpec));
    }

    private float cellW() {
        return getWidth() / 7f;
    }

    private float cellH() {
        return getHeight() / 7f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = cellW(), ch = cellH();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2;
        paint.setColor(0xff999999);
        for (int col = 0; col < 7; col++) canvas.drawText(WEEKS[col], cw * col + cw / 2, ch / 2 + textOffset, paint);
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                Calendar c = dayAt(row, col);
                float cx = cw * col + cw / 2, cy = ch * (row + 1) + ch / 2;
                boolean isSelected = c.equals(selected);
                if (isSelected) {
                    paint.setColor(0xff007df2);
                    canvas.drawCircle(cx, cy, Math.min(cw, ch) / 2 - 2, paint);
                }
                boolean blocked = !inRange(c) || (interceptListener != null && interceptListener.onCalendarIntercept(c));
                int color = isSelected ? 0xffffffff : blocked ? 0xffdddddd : !c.isCurrentMonth() ? 0xffbbbbbb
                        : c.isCurrentDay() ? 0xff007df2 : 0xff333333;
                paint.setColor(color);
                canvas.drawText(String.valueOf(c.getDay()), cx, cy + textOffset, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            // A swipe changes month only when the finger lifts, with no paging animation, unlike
            // the library, whose month pager follows the finger.
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    moveMonth(dx < 0 ? 1 : -1);
                } else {
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void onTap(float x, float y) {
        int row = (int) (y / cellH()) - 1, col = (int) (x / cellW());
        if (row < 0 || row > 5 || col < 0 || col > 6) return;
        Calendar c = dayAt(row, col);
        if (!inRange(c)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(c);
            return;
        }
        if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
            return;
        }
        if (!c.isCurrentMonth()) showMonth(c.getYear(), c.getMonth());
        select(c, true);
    }
}
