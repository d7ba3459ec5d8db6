// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (1.x is not served; 2.x renamed its package): how a header or footer moves.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
}
