/*
 * Loads one express feed ad through the Baidu mobile ads SDK and adds its rendered view to the
 * container held by the ad state. loadAd builds the request, sets the app SID from AppCore's
 * config and asks BaiduNativeManager for express ads. The first response is stored in a field that
 * the listeners, doShow, loadRawData and reportBiddingFail all read. The ad listener hears
 * "loaded" only after the SDK finishes rendering, and every failure path reports the error and
 * marks the load failed. Bid outcomes go back to the SDK: a win on exposure, or a loss with price
 * and result map when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Always reports itself as a FEED source, and expects loadAd to finish with a rendered response
 * before doShow is called.
 */
public class BaiduExpressAd extends BaseSdkAdLoader {

    /**
     * 样式类型为此值时，广告宽度取屏幕宽度的 3/4
     */
    private static final int FEED_STYLE_TYPE = 41;
    /**
     * Null until onNativeLoad gets a non-empty list, then set to that list's first response;
     * doShow and reportBiddingFail check it for null before use.
     */
    private ExpressResponse expressResponse;
    /**
     * codeId is not declared here, so it comes from the superclass; one manager is built per
     * loader instance.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduExpressAd(Context appContext, AdProviderBase sourceParams, PositionConfigBean.PositionConfigItem item, AdListener3 adLoadCallback,
                          AdState adState, String tag) {
        super(appContext, sourceParams, item, adLoadCallback, adState, tag);
        this.nativeManager = new BaiduNativeManager(appContext, codeId);
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness is decided entirely by the base class; this override adds no extra condition.
        boolean ready = super.isReady();
        // 耗时检查
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the base class builder, so any targeting set there applies
        // to this request.
        RequestParameters requestParameters = createRequestBuilder().build();
        // The SID is set on the manager before loadExpressAd, so the request goes out under the
        // configured app.
        nativeManager.setAppSid(AppCore.getAppConfig().getBaiduAppSid());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String msg) {
                long startTime = System.currentTimeMillis();
                String errorInfo = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                reportLoadFailure(errorInfo);
                markLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure; the early return keeps list.get(0)
                // from throwing.
                if (list == null || list.size() == 0) {
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    markLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030267L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                expressResponse = list.get(0);
                // For bidding ads the SDK's ECPM level string is turned into a number by
                // parsePrice and passed to updateEcpm, so the price is set before rendering
                // starts.
                if (isBiddingAd()) {
                    double price = parsePrice(expressResponse.getECPMLevel());
                    updateEcpm(price);
                }
                // The interaction listener is attached before render() so the render success or
                // failure callbacks reach it.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // adListener may be null, so every forward to it is guarded.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030266L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        // On exposure the SDK is told the bid won, using the response's own ECPM
                        // level as the winning price.
                        if (expressResponse != null) {
                            LogUtils.debugChunks(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030266L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        long startTime = System.currentTimeMillis();
                        String errorInfo = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                        LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                        reportLoadFailure(errorInfo);
                        markLoadFailed();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030266L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        long startTime = System.currentTimeMillis();
                        LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + v + StringDecoder.decode(new byte[]{}, new byte[]{}) + v1);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030267L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683030267L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                });
                // Starts rendering, which ends in either onAdRenderSuccess or onAdRenderFail.
                expressResponse.render();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String msg) {
                long startTime = System.currentTimeMillis();
                String errorInfo = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                reportLoadFailure(errorInfo);
                markLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030267L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            if (adState.getContainer() != null && expressAdView != null) {
                ViewGroup.LayoutParams layoutParams;
                // Style type 41 gets three quarters of the screen width, for example 1080 * 3 / 4
                // = 810 px on a 1080 px screen; other styles fill the parent width, and height
                // always wraps content.
                if (expressResponse.getStyleType() == FEED_STYLE_TYPE) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Binds the activity passed to doShow to the response before its view is attached
                // to the container.
                expressResponse.bindInteractionActivity(activity);
                adState.getContainer().addView(expressAdView, layoutParams);
            } else {
                // The response is available but the container or its view is null.
                reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // No response was loaded or the SDK no longer reports it as available.
            reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object rawData = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawData;
    }

    @Override
    public void reportBiddingFail(AdLoader winnerAd) {
        long startTime = System.currentTimeMillis();
        super.reportBiddingFail(winnerAd);
        if (expressResponse != null) {
            String price = getPriceStatus();
            HashMap map = buildBidResultMap(winnerAd);
            LogUtils.debugChunks(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            expressResponse.biddingFail(price, map);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
