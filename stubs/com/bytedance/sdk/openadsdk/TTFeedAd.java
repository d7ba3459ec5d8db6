// Stand-in for the Pangle/CSJ ad SDK's (com.bytedance.sdk.openadsdk) TTFeedAd: a feed (native) ad.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
