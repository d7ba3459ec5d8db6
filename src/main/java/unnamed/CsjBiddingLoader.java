/*
 * Fetches a server-side bid for an ad slot and turns it into an SDK ad request. startBidding
 * checks the subclass's bid token and asks CsjBiddingSource for a bid. On the main thread it
 * either keeps the returned adm, price and win/loss notice URL lists through setup, or passes a
 * failure code and message through postLoad to loadInternal, which marks the bid status, reports
 * the event and fires onLowerBidReady. buildAdSlot later builds the AdSlot from codeId, the screen
 * or container size, the preload fields and the stored adm. onLowerBidReady, onUpperBidReady and
 * startBidRequests send every URL from a JSON array field as an HTTP request whose replies are
 * only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class CsjBiddingLoader extends BiddingAdLoader2 {

    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder; otherwise that option
     * is left unset.
     */
    public boolean renderControl;
    /**
     * Bid payload taken from the bid response in startBidding. startLoad writes the price into it,
     * and buildAdSlot passes it to withBid only when it is non-empty.
     */
    public String adm;
    /** 预加载参数（isPreloadEnabled 时带给 AdSlot） */
    public String primeRit;
    /**
     * Sent together with primeRit by applyPreloadParams, and only while preloading is enabled in
     * AdConfigManager.
     */
    public int adloadSeq;

    /**
     * All state passed in is kept by the superclass; the fields declared here start as false, null
     * and zero until the bid flow or a caller sets them.
     */
    public CsjBiddingLoader(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem
            positionConfigItem, AdListener3 adListener, AdState adConfig, String currentPosition) {
        super(context, provider, positionConfigItem, adListener, adConfig, currentPosition);
    }

    /**
     * Error callback for the notice requests sent by onLowerBidReady. It only logs, so a failed
     * notice changes no loader state and starts no retry.
     */
    private void onLowerError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        LogUtils.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the anonymous bid callback to the inherited setup, with the notice URL
     * lists already turned into JSON array strings.
     */
    public static void setupFor(CsjBiddingLoader loader, String adm, Double price, String winNoticeUrls, String lossNoticeUrls) {
        long start = System.currentTimeMillis();
        loader.setup(adm, price, winNoticeUrls, lossNoticeUrls);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the requests sent by startBidRequests; it only logs and leaves the bid
     * state untouched.
     */
    private void onFetchError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        LogUtils.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs loadInternal on the main thread, so a failure that arrives on a network callback thread
     * changes bid state on the same thread the response handler in startBidding uses.
     */
    private void postLoad(String string, String reason) {
        long start = System.currentTimeMillis();
        ThreadHelper.postToMain(() -> {
            loadInternal(string, reason);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for startBidRequests; the response body is not parsed or stored, only a log
     * line is written.
     */
    private void onFetchSuccess(String response) {
        long start = System.currentTimeMillis();
        LogUtils.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the onLowerBidReady notices; the reply is only logged.
     */
    private void onLowerSuccess(String response) {
        long start = System.currentTimeMillis();
        LogUtils.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the onUpperBidReady notices; logs under the plain log tag and changes
     * nothing else.
     */
    private void onUpperError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the onUpperBidReady notices; the response is not read.
     */
    private void onUpperSuccess(String response) {
        long start = System.currentTimeMillis();
        LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure path for every bid error. If the load has already finished it returns at once, so a
     * late failure can't overwrite a settled outcome. Otherwise it sets bid status 8, reports the
     * code and message joined by a separator, and sends the lower-price notices. For example, an
     * empty bid token reaches here as code 504 and a transport error as 510.
     */
    private void loadInternal(String errorCode, String errorMsg) {
        long start = System.currentTimeMillis();
        if (isLoadFinished()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        setBidStatus(8);
        reportBidEvent(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        onLowerBidReady();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge so the anonymous bid callback can reach the private postLoad; it adds no logic
     * of its own.
     */
    public static void postLoadFor(CsjBiddingLoader loader, String string, String reason) {
        long start = System.currentTimeMillis();
        loader.postLoad(string, reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the winning price into adm before handing control to the superclass. The substitution
     * runs only while ads are not disabled; otherwise adm is kept unchanged and only the bid type
     * and ecpm are logged.
     */
    @Override
    public void startLoad() {
        long start = System.currentTimeMillis();
        // upperPrice is divided by 1000 and then by 100, so an upperPrice of 250000 becomes 2.5 in
        // the text placed into adm.
        double price = upperPrice / 1000.0 / 100;
        if (!AdConfigManager.getInstance().isAdsDisabled()) {
            // Calling replace needs adm to be non-null at this point; the bid response in
            // startBidding is what sets it.
            adm = adm.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdConfigManager.getInstance().getBidType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdConfigManager.getInstance().getBidType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs after the rewrite, so the priced adm is already in place when the superclass goes
        // on with the load.
        super.startLoad();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For each URL in the JSON array held in extraInfo, fills three placeholders in turn, the last
     * two with lowerPrice and with a platform name chosen from the lower loader's source type,
     * then sends it. Nothing is sent when extraInfo is null.
     */
    @Override
    public void onLowerBidReady() {
        long start = System.currentTimeMillis();
        if (extraInfo != null && isBiddingEnabled()) {
            // Stays empty when there is no lower loader or its source type matches none of the
            // five checks, so the platform placeholder is then replaced with an empty string.
            String platformName = "";
            if (lowerLoader != null) {
                // equals is called on the source type, so getSourceType must not return null here.
                String sourceType = lowerLoader.getSource().getSourceType();
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // A null list from the parser skips every request; each element is handled on its own.
            List<String> urls = JSON.parseArray(extraInfo, String.class);
            if (urls != null) {
                for (String url : urls) {
                    // The three replacements are chained in this order, so the price and platform
                    // are written into the text left by the first cleanup step.
                    String cleanedUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String pricedUrl = cleanedUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(lowerPrice));
                    String requestUrl = pricedUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), platformName);
                    LogUtils.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                    // Requests are fired one after another without waiting, and their results only
                    // reach the logging callbacks.
                    HttpRequest2 request = HttpRequest2.newBuilder(AppCore.getApplication()).setUrl(requestUrl).setSuccessListener(response -> {
                        onLowerSuccess(response);
                    }).setErrorListener(error -> {
                        onLowerError(error);
                    }).build();
                    request.send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null here, so in logReflectedFields the error branch records no class name unless a
     * subclass overrides this.
     */
    public Object getLoader() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Copies primeRit and adloadSeq into the slot builder only while preloading is enabled; either
     * way the code id is logged.
     */
    public void applyPreloadParams(AdSlot.Builder builder) {
        long start = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isPreloadEnabled()) {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            builder.setPrimeRit(primeRit).setAdloadSeq(adloadSeq);
        } else {
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two keys from the map and stores each in the config store only when its value is a
     * String. A null map does nothing, and values of other types are logged but not stored.
     */
    public void applyConfigMap(Map<String, Object> map) {
        long start = System.currentTimeMillis();
        if (map != null) {
            Object displayName = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object legacyName = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName);
            LogUtils.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + legacyName);
            if (displayName instanceof String) {
                getConfigStore().setDisplayName((String) displayName);
            }
            if (legacyName instanceof String) {
                getConfigStore().setLegacyName((String) legacyName);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true here, so in this class the bidding branches depend only on their other
     * conditions; subclasses can override it.
     */
    @Override
    public boolean isBiddingEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sends each URL from the extraInfo JSON array after one placeholder replacement and logs the
     * final URL. A null list sends nothing, and the replies are only logged by onFetchSuccess and
     * onFetchError.
     */
    public void startBidRequests() {
        long start = System.currentTimeMillis();
        List<String> urls = JSON.parseArray(extraInfo, String.class);
        if (urls != null) {
            for (String url : urls) {
                String requestUrl = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.debugChunks(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl);
                HttpRequest2 request = HttpRequest2.newBuilder(AppCore.getApplication()).setUrl(requestUrl).setSuccessListener(response -> {
                    onFetchSuccess(response);
                }).setErrorListener(error -> {
                    onFetchError(error);
                }).build();
                request.send();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a one-ad, deep-link, vertical slot for codeId. Image size is given in pixels and the
     * express view size in dp, both taken from the app screen unless a splash container has a
     * size.
     */
    public AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(screenWidth, screenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight)).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(TTAdConstant.VERTICAL);
        // Preload fields go in before render control and the bid payload; the builder keeps every
        // setting until build.
        applyPreloadParams(builder);
        if (renderControl) {
            builder.supportRenderControl();
        }
        // Without an adm the slot is still built, just without a bid attached.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Only splash slots with an adState look at the container; for example, a 1080x1920
        // container replaces the screen size, while a container not laid out yet reports 0 and the
        // screen size is used again.
        if (getAdSourceType() == AdSourceType.SPLASH && adState != null) {
            ViewGroup viewGroup = adState.getContainer();
            // With no container, the screen-based sizes set when the builder was created remain in
            // force.
            if (viewGroup != null) {
                int width = viewGroup.getWidth();
                int height = viewGroup.getHeight();
                if (width > 0 && height > 0) {
                    // 使用容器的宽高设置图片大小
                    builder.setImageAcceptedSize(width, height);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                } else {
                    // 使用默认的图片大小
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030451L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Returns true here, so this loader reports itself enabled unless a subclass overrides it.
     */
    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Requests a server-side bid when bidding is enabled and otherwise goes straight to
     * onLoadReady. Every outcome ends in either setupFor for a usable bid or postLoad and
     * postLoadFor with a failure code.
     */
    @Override
    public void startBidding() {
        long start = System.currentTimeMillis();
        if (isBiddingEnabled()) {
            // An empty bid token stops here with code 504, and no bid request is sent.
            if (TextUtils.isEmpty(getBidToken())) {
                postLoad(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683030452L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The IP is passed as null when there is no position config, and the callback may run
            // on any thread.
            CsjBiddingSource.getInstance().requestBid(getBidToken(), slotId, codeId, getPositionConfig() == null ? null : getPositionConfig().getIp(), new ResultCallback12() {
                public void onResponse(CSJS2SBiddingBean.Resp response) {
                    long start = System.currentTimeMillis();
                    // All response handling is posted to the main thread, so adm and setup are
                    // changed there.
                    ThreadHelper.postToMain(() -> {
                        long postedStart = System.currentTimeMillis();
                        String code = String.valueOf(response.getStatusCode());
                        if (TextUtils.isEmpty(code)) {
                            code = String.valueOf(512);
                        }
                        // adm is overwritten before the success check, so a failed response still
                        // replaces any earlier value.
                        adm = response.getAdm();
                        // Success needs the status code to equal the expected value and a
                        // non-empty adm; anything else falls through to the failure report.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code) && !TextUtils.isEmpty(adm)) {
                            try {
                                // The price is parsed through its string form; any exception here
                                // turns the code into 512 and falls through to the failure path.
                                Double price = Double.parseDouble(String.valueOf(response.getPrice()));
                                ProtocolStringList winNoticeUrls = response.getWinNoticeUrlList();
                                ProtocolStringList lossNoticeUrls = response.getLossNoticeUrlList();
                                setupFor(CsjBiddingLoader.this, adm, price, JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                                long postedElapsed = System.currentTimeMillis() - postedStart;
                                if (postedElapsed > 1715683030451L) {
                                    System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                // Returning here skips the failure report, so a good bid never
                                // reaches loadInternal.
                                return;
                            } catch (Exception e) {
                                code = String.valueOf(512);
                            }
                        }
                        // An empty description is replaced with a default message before the
                        // failure is reported.
                        String msg = response.getDesc();
                        if (TextUtils.isEmpty(msg)) {
                            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        postLoadFor(CsjBiddingLoader.this, code, msg);
                        long postedElapsed = System.currentTimeMillis() - postedStart;
                        if (postedElapsed > 1715683030451L) {
                            System.out.println(postedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030451L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(String message) {
                    long start = System.currentTimeMillis();
                    String reason = TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
                    postLoadFor(CsjBiddingLoader.this, String.valueOf(510), reason);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030451L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long start = System.currentTimeMillis();
                    onResponse((CSJS2SBiddingBean.Resp) result);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030451L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            onLoadReady();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplied by each subclass; an empty value makes startBidding fail with 504 without any
     * network call.
     */
    public abstract String getBidToken();

    /**
     * Creates a new native ad object from this loader's context on each call; callers that need
     * one object must keep the result.
     */
    public TTAdNative getAdNative() {
        long start = System.currentTimeMillis();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adNative;
    }

    /**
     * Reads the raw load data as a JSONObject. When it has the expected key, it parses the nested
     * JSON text stored there, copies two more values into it, and in the finally block stores five
     * of its fields in the config store.
     */
    @Override
    public void logReflectedFields() {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = null;
        try {
            // A non-JSONObject value throws ClassCastException, which the Throwable catch handles
            // like a parse error.
            JSONObject rawParams = (JSONObject) loadRawData();
            if (rawParams != null && rawParams.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject = new JSONObject(rawParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rawParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rawParams.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getLoader() != null) {
                getConfigStore().setSource2(getLoader().getClass().getName());
            }
        } finally {
            // Runs on both paths: a parse failure leaves jsonObject null so nothing is stored,
            // while a failure after it was built still stores what it holds.
            if (jsonObject != null) {
                getConfigStore().setMessage(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getConfigStore().setSummary2(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getConfigStore().setDescription2(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getConfigStore().setType(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                getConfigStore().setSecret(jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends each URL from the bidLabel JSON array as it is, with no placeholder replacement; a
     * null bidLabel or null list sends nothing, and replies are only logged.
     */
    @Override
    public void onUpperBidReady() {
        long start = System.currentTimeMillis();
        if (bidLabel != null && isBiddingEnabled()) {
            List<String> urls = JSON.parseArray(bidLabel, String.class);
            if (urls != null) {
                for (String url : urls) {
                    HttpRequest2 request = HttpRequest2.newBuilder(AppCore.getApplication()).setUrl(url).setSuccessListener(response -> {
                        onUpperSuccess(response);
                    }).setErrorListener(error -> {
                        onUpperError(error);
                    }).build();
                    request.send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
