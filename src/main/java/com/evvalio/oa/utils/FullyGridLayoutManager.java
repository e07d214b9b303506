/*
 * Grid layout manager that passes its four arguments straight to GridLayoutManager and changes
 * nothing else.
 */
package com.evvalio.oa.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局，高度随全部子项（自动测量），可放在滚动布局中
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
