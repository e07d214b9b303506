// Stand-in for com.scwang.smartrefresh.layout.api.RefreshHeader (SmartRefreshLayout v1 API; library not served).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
