// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) DPWidgetNewsParams: the settings and listeners of a news widget.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {

    public String channelCategory;
    public boolean showRefreshAnim;
    public IDPNewsListener listener;
    public IDPAdListener adListener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams channelCategory(String channel) {
        channelCategory = channel;
        return this;
    }

    public DPWidgetNewsParams showRefreshAnim(boolean show) {
        showRefreshAnim = show;
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetNewsParams adListener(IDPAdListener listener) {
        adListener = listener;
        return this;
    }
}
