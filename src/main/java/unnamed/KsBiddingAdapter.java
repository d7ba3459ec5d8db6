/*
 * Adapts the Kuaishou ad SDK to a server-to-server bidding flow built on BiddingAdLoader2. When
 * the provider reports isPaused, startBidding gets a bid request token from the SDK load manager
 * and sends it through KuaiShouBidder. On success it rewrites the first bid, stores the response
 * as JSON in bidResponse and passes it to setup through reportBidWin; failures go through
 * postError on the main thread. buildScene later hands bidResponse to the SDK scene.
 * onLowerBidReady and onUpperBidReady fill price and status tokens into notice URL templates and
 * send them as HTTP requests whose results are only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAdapter extends BiddingAdLoader2 {

    /**
     * Status values put into the loss notice URL: 1 when the lower loader's source type matches
     * the decoded platform constant, otherwise 2.
     */
    private static final int STATUS_OK = 1;
    private static final int STATUS_FAILED = 2;

    public KsBiddingAdapter(Context context, AdProviderBase adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener3 outerListener, AdState adConfig, String positionKey) {
        super(context, adRequest, configItem, outerListener, adConfig, positionKey);
    }

    /**
     * JSON of the rewritten bid response, written only by the success path of startBidding; until
     * then buildScene skips setBidResponse.
     */
    public String bidResponse;

    private void logUpperResponse(String text) {
        Logger4.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logUpperError(VolleyError error) {
        Logger4.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logResponse(String text) {
        Logger4.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void logRequestError(VolleyError error) {
        Logger4.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry the bidding callback uses to send an error code and message to postError.
     */
    public static void notifyError(KsBiddingAdapter adapter, String code, String message) {
        adapter.postError(code, message);
    }

    /**
     * In debug mode the posted task returns at once, so no failure is recorded and no loss notice
     * is sent. Otherwise it marks the load failed, reports code and message joined by a decoded
     * separator, then fires the loss notice.
     */
    private void postError(String code, String message) {
        ThreadHelper.postToMain(() -> {
            if (AppCore.isDebugMode()) {
                return;
            }
            markLoadFailed();
            String detail = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
            reportLoadFailure(detail);
            onLowerBidReady();
        });
    }

    /**
     * Returns null when the SDK has no load manager; startBidding treats a null or empty token as
     * error 504.
     */
    private String fetchBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        return KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
    }

    /**
     * Forwards the bid payload, the price already divided by 100, the win URL and the loss URL to
     * the base class setup.
     */
    public static void reportBidWin(KsBiddingAdapter adapter, String payload, Double price, String callbackUrl, String tokenUrl) {
        adapter.setup(payload, price, callbackUrl, tokenUrl);
    }

    @Override
    public void onLowerBidReady() {
        // Nothing is sent when no extraInfo template is set.
        if (extraInfo != null) {
            // With no lower loader the platform is an empty string and goes through the same
            // comparisons as a real source type.
            String platform = lowerLoader != null ? lowerLoader.getSource().getSourceType() : "";
            int status = platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? STATUS_OK : STATUS_FAILED;
            String reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            // A losing status picks its reason from the competing platform's source type; a type
            // matching no constant gets the last reason.
            if (status == STATUS_FAILED) {
                if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (platform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Placeholders are replaced in order with lowerPrice, status and reason;
            // String.replace substitutes every occurrence of each.
            String url = extraInfo
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerPrice))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(status))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            Logger4.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo);
            Logger4.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            HttpRequest2 request = (HttpRequest2) HttpRequest2.newBuilder(AppCore.getApplication())
                    .setUrl(url)
                    .setSuccessListener(this::logResponse)
                    .setErrorListener(this::logRequestError)
                    .build();
            // The notice is sent without waiting; success and error are only logged.
            request.send();
        }
    }

    /**
     * Runs the requester only when the SDK load manager exists; otherwise it records a failure
     * with a fixed message and never calls it.
     */
    public void runWhenReady(Runnable requester) {
        if (KsAdSDK.getLoadManager() == null) {
            markLoadFailed();
            reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            requester.run();
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        // Returns the same provider flag that startBidding checks before requesting a bid.
        return getProvider().isPaused();
    }

    public KsScene.Builder buildScene() {
        // slotId must parse as a long, or NumberFormatException propagates to the caller.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(slotId));
        Map<String, String> extraMap = new HashMap<>();
        // User id and media extra reach the SDK as reward callback extra data.
        extraMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        extraMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getMediaExtra());
        builder.rewardCallbackExtraData(extraMap);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        return builder;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void startBidding() {
        // When the provider flag is false, no bid is requested and onLoadReady runs directly.
        if (getProvider().isPaused()) {
            String token = fetchBidToken();
            if (TextUtils.isEmpty(token)) {
                postError(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            KuaiShouBidder.getInstance().requestBidding(token, slotId, appId, new ResultCallback12() {
                @Override
                public void onError(String c) {
                    // Errors from the bidding request are reported with code 510 and the
                    // callback's message.
                    notifyError(KsBiddingAdapter.this, String.valueOf(510), c);
                }

                @Override
                public void onSuccess(Object obj) {
                    handleResponse((KuaiShouS2SBiddingBean.Resp) obj);
                }

                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = resp.getKsOriginResponse();
                    String code = String.valueOf(originResponse.getResult());
                    String msg = originResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> bids = originResponse.getAdBidsList();
                    // Only a result of 1 with a non-empty bid list counts, and only the first bid
                    // is used.
                    if (originResponse.getResult() == 1 && !bids.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids bid = bids.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(bid.getBidEcpm()))) {
                            String winUrl = bid.getWinNoticeUrl();
                            long price = bid.getEcpm();
                            if (!TextUtils.isEmpty(winUrl)) {
                                // Puts the ecpm into the win URL's price token, so an ecpm of 1500
                                // appears as 1500 in the URL.
                                winUrl = winUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
                            }
                            try {
                                // Rebuilds the response with bid 0's bidEcpm and win URL replaced,
                                // so the JSON stored in bidResponse carries the rewritten values.
                                KuaiShouS2SBiddingBean.KsOriginResponse current = originResponse.toBuilder().setAdBids(0, originResponse.getAdBids(0).toBuilder()
                                        .setBidEcpm(price)
                                        .setWinNoticeUrl(winUrl)
                                        .build()
                                ).build();
                                bidResponse = JsonFormat.printToString(current);
                                // Divides by 100.0 before reporting, so an ecpm of 1500 becomes
                                // 15.0.
                                Double priceVal = bid.getEcpm() / 100.0;
                                KsBiddingAdapter.reportBidWin(KsBiddingAdapter.this, bidResponse, priceVal, winUrl, bid.getLossNoticeUrl());
                                return;
                            } catch (Exception e) {
                                // Any failure while rebuilding or printing the response turns into
                                // code 512 with a decoded message.
                                code = String.valueOf(512);
                                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    // Reached on a result other than 1, an empty bid list or an exception. An
                    // empty code falls back to 512 and an empty message to a decoded default.
                    String outCode = TextUtils.isEmpty(code) ? String.valueOf(512) : code;
                    String outMsg = TextUtils.isEmpty(msg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : msg;
                    KsBiddingAdapter.notifyError(KsBiddingAdapter.this, outCode, outMsg);
                }
            });
        } else {
            onLoadReady();
        }
    }

    @Override
    public void logReflectedFields() {
        AdInfo info;
        try {
            // Any Throwable from loadRawData or the cast to AdInfo is printed and logged, and no
            // fields are copied.
            info = (AdInfo) loadRawData();
        } catch (Throwable tr) {
            tr.printStackTrace();
            Logger4.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (info != null && info.adBaseInfo != null) {
            // With an app name, the app, corporation and package names are copied; without one,
            // the product name stands in as the app name. The description is copied in both cases.
            if (!TextUtils.isEmpty(info.adBaseInfo.appName)) {
                AdCleaner.setAppName(info.adBaseInfo.appName);
                AdCleaner.setCorporationName(info.adBaseInfo.corporationName);
                AdCleaner.setPackageName(info.adBaseInfo.appPackageName);
            } else {
                AdCleaner.setAppName(info.adBaseInfo.productName);
            }
            AdCleaner.setDescription(info.adBaseInfo.adDescription);
        }
    }

    public void setExtraData(Map<String, Object> data) {
        if (data != null) {
            // Reads a single decoded key and stores its value's toString; a null map or a null
            // value changes nothing.
            Object value = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (value != null) AdCleaner.setExtraValue(value.toString());
        }
    }

    @Override
    public void onUpperBidReady() {
        // Nothing is sent when no bidLabel template is set.
        if (bidLabel != null) {
            Logger4.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm());
            // Fills the template with this loader's own ecpm and then upperPrice before sending
            // the win report.
            String report = bidLabel
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpm()))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(upperPrice));
            Logger4.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report);
            HttpRequest2 request = (HttpRequest2) HttpRequest2.newBuilder(AppCore.getApplication())
                    .setUrl(report)
                    .setSuccessListener(this::logUpperResponse)
                    .setErrorListener(this::logUpperError)
                    .build();
            request.send();
        }
    }
}
