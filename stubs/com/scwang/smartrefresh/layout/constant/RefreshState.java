// Stand-in for SmartRefreshLayout 1.x's RefreshState (1.x is not served; 2.x renamed its package): the state of a refresh container.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
}
