/*
 * Keeps two pieces of shared state, the middle row's index and the drag offset in pixels, and
 * every method reads or moves them. setData and setSelected place the wheel. During a drag,
 * onTouchEvent adds each finger movement to the offset and steps the index whenever the offset
 * passes half a row. onDraw paints the rows around the index, shifted by the offset. On release
 * the offset goes back to zero and performSelect passes the middle row's text to the listener.
 * Call setData before setSelected(int), since an index is checked against the current list.
 */
package com.evvalio.oa.widget.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel of a picker: a vertical list of strings dragged up and down, the middle row being the
 * selection. Rows shrink and fade towards the edges. After a drag the wheel snaps to the nearest
 * row and reports it through onSelectListener. With loop on, the ends join; otherwise the wheel
 * stops at the first and last row.
 */
public class CustomDatePickerView extends View {

    /**
     * Unit drawn after the selected row, by the type given to setData: 1 year, 2 month, 3 day,
     * 4 hour, 5 minute; 0 draws none.
     */
    private static final String[] UNITS = {"", "年", "月", "日", "时", "分"};

    /**
     * Never null: setData swaps in its own copy, or an empty list when given null.
     */
    protected List<String> mDataList = new ArrayList<>();
    /**
     * Index into mDataList, kept between 0 and size-1; it is 0 while the list is empty.
     */
    protected int mCurrentSelected;
    private int type;
    /**
     * Rows that fit in the view's height; subclasses set it in their constructor, before the first
     * layout.
     */
    protected int visibleCount = 5;
    private int normalColor = 0xFF999999;
    private int selectedColor = 0xFF333333;
    private boolean canScroll = true;
    private boolean isLoop = true;
    /**
     * Drag offset in pixels, positive when dragged down; after each move it stays within half a
     * row of zero.
     */
    private float mMoveLen;
    /**
     * Last Y seen, so each MOVE adds only the change since the previous event.
     */
    private float mLastDownY;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener mSelectListener;

    public CustomDatePickerView(Context context) {
        this(context, null);
    }

    public CustomDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * The selection is kept when it is still in range, otherwise moved to the last row: index 30
     * with a new 28-row list becomes 27. The drag offset is left untouched.
     */
    public void setData(List<String> datas, int type) {
        this.type = type;
        mDataList = datas == null ? new ArrayList<String>() : new ArrayList<>(datas);
        if (mCurrentSelected >= mDataList.size()) {
            mCurrentSelected = Math.max(0, mDataList.size() - 1);
        }
        invalidate();
    }

    /**
     * Selects the row equal to text; an unknown text leaves the selection as it is.
     */
    public void setSelected(String text) {
        // indexOf compares with equals and takes the first match.
        int index = mDataList.indexOf(text);
        if (index >= 0) {
            setSelected(index);
        }
    }

    public void setSelected(int index) {
        // An out-of-range index, or any index on an empty list, is ignored.
        if (index >= 0 && index < mDataList.size()) {
            mCurrentSelected = index;
            mMoveLen = 0;
            invalidate();
        }
    }

    public int getSelectedPosition() {
        return mCurrentSelected;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    /**
     * Before layout the height is 0; returning 1 keeps the scale division in onDraw from dividing
     * by zero.
     */
    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (float) visibleCount : 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mDataList.size();
        if (size == 0) {
            return;
        }
        float itemH = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // Draws one extra row past each edge so rows sliding in during a drag are already painted:
        // visibleCount 5 gives half 3, i from -3 to 3, seven rows.
        int half = visibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentSelected + i;
            if (isLoop) {
                // Wraps negative indexes too: size 12 and index -1 give ((-1 % 12) + 12) % 12 =
                // 11.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + i * itemH + mMoveLen;
            // 1 at the centre, falling to 0 a half wheel away.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (itemH * (visibleCount / 2f + 0.5f)));
            // Text height runs from 30% of a row at the edge to 50% at the centre.
            mPaint.setTextSize(itemH * (0.3f + 0.2f * scale));
            mPaint.setColor(i == 0 && Math.abs(mMoveLen) < itemH / 2 ? selectedColor : normalColor);
            // Alpha is set after setColor because setColor also replaces the alpha: 255 at the
            // centre, 80 at the edge.
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // ascent is negative, so subtracting half of ascent plus descent centres the glyphs on
            // y.
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            String text = mDataList.get(index);
            canvas.drawText(text, centerX, baseline, mPaint);
            // The Paint is shared by every row, so size and alignment are changed for the unit and
            // the alignment is put back afterwards.
            if (i == 0 && type > 0 && type < UNITS.length) {
                float textWidth = mPaint.measureText(text);
                mPaint.setTextSize(itemH * 0.3f);
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(UNITS[type], centerX + textWidth / 2f + 4, baseline, mPaint);
                mPaint.setTextAlign(Paint.Align.CENTER);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With scrolling off or no rows, touches get the plain View handling and the selection
        // never changes.
        if (!canScroll || mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemH = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Dragging down by more than half a row shows the previous row in the middle.
                while (mMoveLen > itemH / 2) {
                    // Without loop the first row is a hard stop: the offset is pinned at half a
                    // row and the loop ends.
                    if (!isLoop && mCurrentSelected == 0) {
                        mMoveLen = itemH / 2;
                        break;
                    }
                    // Adding size before the modulo turns 0 into size-1 when looping.
                    mCurrentSelected = (mCurrentSelected - 1 + mDataList.size()) % mDataList.size();
                    mMoveLen -= itemH;
                }
                while (mMoveLen < -itemH / 2) {
                    // Same stop at the last row, in the other direction.
                    if (!isLoop && mCurrentSelected == mDataList.size() - 1) {
                        mMoveLen = -itemH / 2;
                        break;
                    }
                    mCurrentSelected = (mCurrentSelected + 1) % mDataList.size();
                    mMoveLen += itemH;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The offset is always within half a row here, so mCurrentSelected is already the
                // nearest row and the snap only zeroes the offset.
                mMoveLen = 0;
                invalidate();
                // Reports on every UP or CANCEL, even when the row did not change.
                performSelect();
                break;
        }
        // Returning true keeps the MOVE and UP events coming to this view.
        return true;
    }

    protected void performSelect() {
        // The listener gets the row's text, not its index.
        if (mSelectListener != null && !mDataList.isEmpty()) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
