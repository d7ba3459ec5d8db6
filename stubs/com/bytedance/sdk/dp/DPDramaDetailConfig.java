// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) DPDramaDetailConfig: settings of the drama detail page.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPDramaDetailConfig {

    public final String mode;
    public int bottomOffset;
    public boolean infiniteScrollEnabled;
    public int scriptTipsTopMargin;
    public boolean hideLeftTopTips;
    public View.OnClickListener leftTopListener;
    public boolean hideMore;
    public IDPDramaListener listener;

    private DPDramaDetailConfig(String mode) {
        this.mode = mode;
    }

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig(mode);
    }

    public DPDramaDetailConfig bottomOffset(int offset) {
        bottomOffset = offset;
        return this;
    }

    public DPDramaDetailConfig infiniteScrollEnabled(boolean enabled) {
        infiniteScrollEnabled = enabled;
        return this;
    }

    public DPDramaDetailConfig scriptTipsTopMargin(int margin) {
        scriptTipsTopMargin = margin;
        return this;
    }

    public DPDramaDetailConfig hideLeftTopTips(boolean hide, View.OnClickListener listener) {
        hideLeftTopTips = hide;
        leftTopListener = listener;
        return this;
    }

    public DPDramaDetailConfig hideMore(boolean hide) {
        hideMore = hide;
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }
}
