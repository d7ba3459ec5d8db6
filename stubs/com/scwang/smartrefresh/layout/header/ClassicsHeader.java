// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader (1.x is not served; 2.x renamed its package): the classic arrow-and-text refresh header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.LinearLayout;

public class ClassicsHeader extends LinearLayout {
    public ClassicsHeader(Context context) {
        super(context);
    }
}
