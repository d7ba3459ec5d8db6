// Stand-in for the Pangle/CSJ ad SDK's (com.bytedance.sdk.openadsdk) TTAdManager: makes the ad loader and the bidding tokens.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return "csj-token-" + (adSlot == null ? "" : adSlot.getCodeId()) + "-" + adType;
    }

    public String getBiddingToken(String codeId, boolean isExpress, int adType) {
        return "csj-token-" + codeId + "-" + adType;
    }
}
