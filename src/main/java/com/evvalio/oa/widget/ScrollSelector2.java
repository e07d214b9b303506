package com.evvalio.oa.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ScrollSelector for short lists such as 上午/下午: three rows visible instead of five, so two
 * entries still fill the wheel.
 */
public class ScrollSelector2 extends ScrollSelector {

    public ScrollSelector2(Context context) {
        this(context, null);
    }

    public ScrollSelector2(Context context, AttributeSet attrs) {
        super(context, attrs);
        visibleCount = 3;
    }
}
