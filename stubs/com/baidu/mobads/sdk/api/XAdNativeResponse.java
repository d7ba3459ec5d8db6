// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) XAdNativeResponse: the native ad the stand-in manager hands out,
// an image ad priced at BDAdConfig.ecpmLevel; its views report exposure when registered and a click when tapped.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    public String title = "";
    public String desc = "";
    public String imageUrl = "";
    public int styleType;
    public int adActionType = 1;
    public String biddingResult;
    public boolean impressionRecorded;

    public void preloadVideoMaterial() {
    }

    @Override public String getECPMLevel() { return BDAdConfig.ecpmLevel; }

    @Override public void biddingSuccess(String price) { biddingResult = "win:" + price; }

    @Override public void biddingFail(String reason, HashMap<String, Object> info) { biddingResult = "loss:" + reason; }

    @Override public String getTitle() { return title; }

    @Override public String getDesc() { return desc; }

    @Override public String getIconUrl() { return imageUrl; }

    @Override public String getImageUrl() { return imageUrl; }

    @Override public List<String> getMultiPicUrls() { return Collections.emptyList(); }

    @Override public String getBaiduLogoUrl() { return ""; }

    @Override public String getBrandName() { return title; }

    @Override public String getVideoUrl() { return ""; }

    @Override public int getDuration() { return 0; }

    @Override public int getAdActionType() { return adActionType; }

    @Override public int getStyleType() { return styleType; }

    @Override public String getAppVersion() { return ""; }

    @Override public String getPublisher() { return ""; }

    @Override public String getAppPermissionLink() { return ""; }

    @Override public String getAppPrivacyLink() { return ""; }

    @Override public void recordImpression(View view) { impressionRecorded = true; }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> listener.onAdClick());
            }
        }
        BDAdConfig.post(listener::onADExposed);
    }
}
