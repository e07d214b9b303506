// Stand-in for com.scwang.smartrefresh.layout.api.RefreshInternal (SmartRefreshLayout v1 API; library not
// served): what the layout asks of a header or footer (a subset of the v1 callbacks).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();

    void setPrimaryColors(int... colors);

    /** percent: pulled distance / component height (may pass 1). */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /** Refreshing / loading has started. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Refreshing / loading has finished; returns how long (ms) to keep showing before closing. */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
