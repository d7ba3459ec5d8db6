/*
 * Declares the host-side callbacks for ad requests, ad display, reward snapshots and
 * com.tencent.mm.opensdk BaseResp results, plus loadAd, which starts an ad load for a position id.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface AdBridgeListener extends AppProvider {
    void onAdRequest(Context context, int requestCode, WxLoginListener listener);

    void onAdShown(WxLoginListener listener);

    void onRewardResult(int code, Snapshot snapshot);

    void onWxResult(int code, BaseResp resp);

    void loadAd(Context context, String positionId, DownloadObserver callback);
}
