// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (1.x is not served; 2.x renamed its package): pull to refresh, over androidx SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class SmartRefreshLayout extends SwipeRefreshLayout {
    private ClassicsHeader refreshHeader;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The swipe spinner shows the refresh; the header is kept as the one the caller chose. */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        refreshHeader = header;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }
}
