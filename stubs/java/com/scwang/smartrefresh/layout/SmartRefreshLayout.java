// Stand-in for SmartRefreshLayout 1.x: a frame around the content that calls its refresh listener on
// autoRefresh() or a pull down at the top, and its load-more listener on autoLoadMore() or a pull
// up at the bottom, one at a time until finishRefresh/finishLoadMore. It draws no header or footer.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean busy;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** The stand-in never loads more by itself on reaching the end, only on a pull. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public boolean autoRefresh() {
        if (busy || !enableRefresh || refreshListener == null) return false;
        busy = true;
        // Calls the listener at once on this stack, where the library first animates the header.
        refreshListener.onRefresh(this);
        return true;
    }

    public boolean autoLoadMore() {
        if (busy || !enableLoadMore || loadMoreListener == null) return false;
        busy = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public RefreshLayout finishRefresh(boolean success) {
        busy = false;
        return this;
    }

    public RefreshLayout finishLoadMore(boolean success) {
        busy = false;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float pull = event.getY() - downY, far = 60 * getResources().getDisplayMetrics().density;
            if (pull > far && !canScroll(-1)) autoRefresh();
            else if (pull < -far && !canScroll(1)) autoLoadMore();
        }
        return super.dispatchTouchEvent(event);
    }

    private boolean canScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(direction)) return true;
        }
        return false;
    }
}
