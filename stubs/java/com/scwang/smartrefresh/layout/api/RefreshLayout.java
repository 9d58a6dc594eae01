// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what the refresh listeners are handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
