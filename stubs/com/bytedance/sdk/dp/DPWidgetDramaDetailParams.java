// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) DPWidgetDramaDetailParams: which drama and episode a detail widget opens.
package com.bytedance.sdk.dp;

public class DPWidgetDramaDetailParams {

    public long id;
    public int index;
    public DPDramaDetailConfig detailConfig;

    public static DPWidgetDramaDetailParams obtain() {
        return new DPWidgetDramaDetailParams();
    }

    public DPWidgetDramaDetailParams id(long id) {
        this.id = id;
        return this;
    }

    public DPWidgetDramaDetailParams index(int index) {
        this.index = index;
        return this;
    }

    public DPWidgetDramaDetailParams detailConfig(DPDramaDetailConfig config) {
        this.detailConfig = config;
        return this;
    }
}
