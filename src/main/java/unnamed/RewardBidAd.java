package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Base loader for GDT reward video ads with server-side bidding support.
 */
public abstract class RewardBidAd extends BiddingAdLoader2 {

    private final static String pricePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String sourcePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String statusPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final int bidSwitch;

    public WeakReference<Activity> activityRef;

    public RewardBidAd(Context context, AdProviderBase adProvider, PositionConfigBean.PositionConfigItem adInfo, AdListener3 listener, AdState adState, String posId) {
        super(context, adProvider, adInfo, listener, adState, posId);

        bidSwitch = AdConfigManager.getInstance().getBidType();

        getActivity();
    }

    /******************************************** Result Handling ********************************************/

    @Override
    public void onUpperBidReady() {
        if (bidLabel != null && loadMode == 5 && bidSwitch == 1) {
            bidLabel = bidLabel.replace(pricePlaceholder, String.valueOf(upperPrice == 0 ? "" : upperPrice));

            // 上报竞价url请求
            ((HttpRequest2) HttpRequest2.newBuilder(AppCore.getApplication())
                    .setUrl(bidLabel)
                    .setSuccessListener(response -> reportResponse(response))
                    .setErrorListener(error -> reportResponseError(error))
                    .build()).send();
        }
    }

    @Override
    public void onLowerBidReady() {
        requestUrl(HashUtil.hashString(lowerLoader.getAdName().getSourceType()), lowerPrice, 1);
    }

    // Fills the placeholders of the report url and sends it
    public void requestUrl(String flag, int price, int status) {
        if (bidReportUrl != null && loadMode == 5 && bidSwitch == 1) {
            bidReportUrl = bidReportUrl.replace(pricePlaceholder, price == 0 ? "" : String.valueOf(price))
                    .replace(sourcePlaceholder, flag)
                    .replace(statusPlaceholder, String.valueOf(status));
            LogUtils.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bidReportUrl);
            ((HttpRequest2) HttpRequest2.newBuilder(AppCore.getApplication())
                    .setUrl(bidReportUrl)
                    .setSuccessListener(response -> logLoadResult(response))
                    .setErrorListener(error -> reportRequestError(error))
                    .build()).send();
        }
    }

    @Override
    public void onUpperBid(AdLoader loader) {
        super.onUpperBid(loader);

        if (isBiddingAd() && !isBiddingEnabled()) {
            handleNoFill();
        }
    }

    @Override
    public void onLowerBid(AdLoader loader) {
        super.onLowerBid(loader);

        if (isBiddingAd() && !isBiddingEnabled()) {
            String flag = loader.getAdName().getSourceType().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            notifyBidResult(flag, lowerPrice);
        }
    }

    @Override
    public void logReflectedFields() {
        JSONObject outerMapping = null;
        try {
            JSONObject rawObject = (JSONObject) loadRawData();
            if (rawObject != null) {
                outerMapping = new JSONObject();
                outerMapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        rawObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));
                outerMapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        rawObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));
                outerMapping.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        rawObject.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                null));

                JSONObject detailsJson = new JSONObject(
                        rawObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})));

                outerMapping.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        detailsJson.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));
                outerMapping.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        detailsJson.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));
            }
            if (AppCore.isDebugMode()) {
                LogUtils.info(logTag,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                (outerMapping != null ? outerMapping.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            LogUtils.error(null,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } finally {
            if (outerMapping != null) {
                getConfigStore().setMessage(
                        outerMapping.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));
                getConfigStore().setSummary2(
                        outerMapping.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));
                getConfigStore().setDescription2(
                        outerMapping.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                null));
                getConfigStore().setType(
                        outerMapping.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                null));
                getConfigStore().setSecret(
                        outerMapping.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                null));
            }
        }
    }

    /******************************************** Network Requests ********************************************/

    private void reportResponse(String response) {
        String tag = logTag;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils.debugChunks(tag, message);
    }

    private void reportResponseError(VolleyError error) {
        String tag = logTag;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils.debugChunks(tag, message);
    }

    private void reportRequestError(VolleyError error) {
        String tag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils.debugChunks(tag, message);
    }

    private void logLoadResult(String message) {
        String tag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils.debugChunks(tag, logMessage);
    }

    /******************************************** Bidding Configuration ********************************************/

    public abstract void notifyBidResult(String flag, int price);

    public abstract void handleNoFill();

    @Override
    public boolean isBiddingEnabled() {
        return bidSwitch == 1;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void startBidding() {
        if (loadMode == 5) {
            if (bidSwitch == 1) {
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 重置状态
                    markLoadFailed();
                    return;
                }
                GdtBiddingClient.getInstance().requestBid(getSessionId(), positionId, buyerId, sdkInfo, new ResultCallback12() {

                    public void dispatchResponse(GDTS2SBiddingBean.Resp resp) {
                        ThreadHelper.postToMain(() -> handleResponse(resp));
                    }

                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        String accessToken = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatBids = resp.getSeatbidList();
                        if (!seatBids.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bids = seatBids.get(0).getBidList();
                            if (!bids.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bids.get(0);
                                String bidPriceStr = String.valueOf(bid.getPrice());
                                if (bidPriceStr != null) {
                                    try {
                                        // 广点通返回竞价价格单位为分
                                        Double price = bid.getPrice() / 100.0;

                                        dispatchBidPrice(RewardBidAd.this, accessToken, price, bid.getNurl(), bid.getLurl());
                                        return;
                                    } catch (Exception e) {
                                        // ignore
                                    }
                                }
                            }
                        }

                        String code = String.valueOf(512);
                        String message = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            code = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{},
                                    new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                message += StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            }
                        }

                        postResult(code, message);
                    }

                    private void postResult(String code, String message) {
                        ThreadHelper.postToMain(() -> applyResult(code, message));
                    }

                    private void applyResult(String code, String message) {
                        resetAdState(RewardBidAd.this);
                        dispatchLoadResult(RewardBidAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        requestUrl("", 0, 4);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        dispatchResponse((GDTS2SBiddingBean.Resp) result);
                    }

                    @Override
                    public void onError(String message) {
                        postResult(String.valueOf(510), message);
                    }
                });
            } else {
                adUnitId = null;
                ecpm = null;

                onLoadReady();
            }
        } else {
            adUnitId = null;
            ecpm = null;

            onLoadReady();
        }
    }

    public static void dispatchBidPrice(RewardBidAd loader, String flag, Double ecpm, String nbUrl, String expBidUrl) {
        loader.setup(flag, ecpm, nbUrl, expBidUrl);
    }

    public static void dispatchLoadResult(RewardBidAd loader, String message) {
        loader.reportLoadFailure(message);
    }

    public static void resetAdState(RewardBidAd loader) {
        loader.markLoadFailed();
    }

    public void updatePrice(int rtbPrice, String priceStr) {
        if (loadMode == 5) {
            if (bidSwitch == 1) {
                if (ecpm != null) {
                    updateEcpm(ecpm);
                }
            } else {
                if (rtbPrice != -1) {
                    double ecpm = rtbPrice / 100.0;
                    updateEcpm(ecpm);
                }
            }
        } else {
            try {
                updateEcpm(Double.valueOf(priceStr));
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public TextViewHolder wrapParam(TextViewHolder param) {
        return new TimingWrapper(param);
    }

    @Override
    public AdConfig3 wrapResult(AdConfig3 result) {
        return new NativeAdWrapper(result);
    }

    /******************************************** Utility Methods ********************************************/

    public void applyConfigMap(Map<String, Object> configMap) {
        if (configMap != null) {
            Object keyObj = configMap.get(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (keyObj instanceof String) {
                getConfigStore().setConfigValue((String) keyObj);
            }
        }
    }

    public Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }

        activityRef = new WeakReference<>(activity);
        return activityRef.get();
    }

    @Override
    public boolean hasActivity() {
        return getActivity() != null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceRegistry.getAdSourceType(this);
    }

    /******************************************** Internal Helpers ********************************************/

    public RewardVideoAD createRewardVideoAd(Context context,
                                             String posId, RewardVideoADListener listner, String customData) {
        Boolean skipSetting = null;
        if (skipMode != 0) {
            skipSetting = skipMode != 1;
        }
        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(customData)) {
            if (skipSetting == null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listner);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listner, skipSetting);
            }
        } else {
            if (skipSetting != null) {
                rewardVideoAD = new RewardVideoAD(context, posId, listner, skipSetting, customData);
            } else {
                rewardVideoAD = new RewardVideoAD(context, posId, listner, true, customData);
            }
        }
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(getUserId())
                .setCustomData(getMediaExtra())
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    public interface BidStatus {
        int STATUS_OK = 1;
        int STATUS_FAILED = 2;
        int STATUS_TIMEOUT = 3;
        int STATUS_SUCCESS = 4;
        int TYPE_BIDDING = 5;
        int NONE = -1;
    }

    public void notifyError(int errorFlag, String message) {
        if (adListener != null) {
            if (adListener instanceof Listener2) {
                ((Listener2) adListener).onCancelled(new StatusInfo(errorFlag, message));
            } else {
                adListener.onAdStarted();
            }
        }
    }

    public String getSessionId() {
        TencentAdLoader adName = (TencentAdLoader) getAdName();
        return adName.getAppId();
    }
}
