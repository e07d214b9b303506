// Stand-in for com.scwang.smartrefresh.layout.api.RefreshFooter (SmartRefreshLayout v1 API; library not served).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Returns true when the footer shows the no-more-data state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
