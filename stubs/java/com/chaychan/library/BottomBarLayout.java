// Stand-in for com.chaychan.library.BottomBarLayout (library not served): a horizontal bar of BottomBarItem
// children with one selected. A tap on an item selects it; bound to a ViewPager (setViewPager) it moves the
// pager, and the pager's page changes select the matching item. Each selection (tap, setCurrentItem or page
// change) calls OnItemSelectedListener.onItemSelected(item, previousPosition, currentPosition).
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks only BottomBarItem children present at inflation or added through addItem, and select
 * ignores positions outside them. setViewPager does not check that the pager's page count matches
 * the item count, whereas the library throws IllegalArgumentException on a mismatch.
 */
public class BottomBarLayout extends LinearLayout {
    private final List<BottomBarItem> mItems = new ArrayList<>();
    private ViewPager mViewPager;
    private int mCurrentItem;
    private boolean mSmoothScroll;
    private OnItemSelectedListener mOnItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectItems();
    }

    private void collectItems() {
        mItems.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof BottomBarItem)) continue;
            final int position = mItems.size();
            BottomBarItem item = (BottomBarItem) child;
            mItems.add(item);
            item.setStatus(position == mCurrentItem);
            item.setOnClickListener(v -> onItemTapped(position));
        }
    }

    public void addItem(BottomBarItem item) {
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        collectItems();
    }

    private void onItemTapped(int position) {
        if (mViewPager != null && position != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(position, mSmoothScroll);
        } else {
            select(position);
        }
    }

    private void select(int position) {
        if (position < 0 || position >= mItems.size()) return;
        int previous = mCurrentItem;
        mCurrentItem = position;
        for (int i = 0; i < mItems.size(); i++) mItems.get(i).setStatus(i == position);
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mItems.get(position), previous, position);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        if (viewPager.getCurrentItem() != mCurrentItem) select(viewPager.getCurrentItem());
    }

    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    public void setCurrentItem(int currentItem) {
        if (mViewPager != null && currentItem != mViewPager.getCurrentItem()) {
            mViewPager.setCurrentItem(currentItem, mSmoothScroll);
        } else {
            select(currentItem);
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public BottomBarItem getBottomItem(int position) {
        return mItems.get(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public void setUnread(int position, int unreadNum) {
        mItems.get(position).setUnreadNum(unreadNum);
    }

    public void setMsg(int position, String msg) {
        mItems.get(position).setMsg(msg);
    }

    public void showNotify(int position) {
        mItems.get(position).showNotify();
    }

    public void hideNotify(int position) {
        mItems.get(position).hideNotify();
    }
}
