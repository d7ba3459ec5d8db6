/*
 * Loads one unified native ad through NativeUnifiedAD and plugs it into the RewardBidAd flow for
 * bidding, display and lifecycle. onLoadReady starts the request. On success its listener stores
 * the first returned ad, feeds that ad's eCPM and extra info to the base class, wraps it in a
 * NativeAdItem controller, marks the loader loaded and notifies the callback; on failure it
 * records the failure instead. The static accessors let the anonymous listener read and write this
 * loader's fields. nativeAd is the shared state: bid notifications, app info, resume and destroy
 * skip their work while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends RewardBidAd {

    /**
     * Null until a load succeeds; then it holds the first element of the SDK's result list and is
     * used by bidding, display data, reflection and lifecycle calls.
     */
    private NativeUnifiedADData nativeAd;
    
    public NativeAdLoader(Context context, AdProviderBase advertisementSource, PositionConfigBean.PositionConfigItem spareValue, AdListener3 advertisementCallback,
                          AdState iAdTypeConfiguration, String requestId) {
        super(context, advertisementSource, spareValue, advertisementCallback, iAdTypeConfiguration, requestId);
    }

    /**
     * Stores the controller that doShow later wires a listener into; it returns its argument so
     * the call can be used inline.
     */
    public static NativeAdController2 setRenderer(NativeAdLoader nativeAdLoader, NativeAdController2 nativeAdController) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.adController = nativeAdController;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdController;
    }

    /**
     * getAdCallback, getLoadedCallback and getItemCallback all return the same adListener field,
     * so the null check and the onAdLoaded call in the load listener act on the same object.
     */
    public static AdListener3 getAdCallback(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adCallback = nativeAdLoader.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static NativeUnifiedADData getNativeAd(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData nativeAd = nativeAdLoader.nativeAd;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Returns the value it was given, not the flag's previous value.
     */
    public static boolean setLoaded(NativeAdLoader nativeAdLoader, boolean loaded) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.loaded.set(loaded);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    public static AdListener3 getLoadedCallback(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adCallback = nativeAdLoader.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * onNoAD passes a message built from the error code, a separator and the error text; the base
     * class decides how it is reported.
     */
    public static void reportError(NativeAdLoader nativeAdLoader, String message) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.reportLoadFailure(message);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * failLoad and failEmptyLoad both end in markLoadFailed, so an SDK error and an empty result
     * leave the base class in the same failed state.
     */
    public static void failLoad(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.markLoadFailed();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeUnifiedADData setNativeAd(NativeAdLoader nativeAdLoader, NativeUnifiedADData nativeUnifiedADData) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.nativeAd = nativeUnifiedADData;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeUnifiedADData;
    }

    public static void failEmptyLoad(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.markLoadFailed();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads codeId, not adUnitId; this value is what NativeAdItem receives as its second argument.
     */
    public static String getAdUnitId2(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String adUnitId2 = nativeAdLoader.codeId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId2;
    }

    public static String getLogTag(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String logTag = nativeAdLoader.logTag;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdListener3 getItemCallback(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener3 adCallback = nativeAdLoader.adListener;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getPlacementId(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String placementId = nativeAdLoader.placementId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    @Override
    public Object loadRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = reflectJson();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void notifyBidResult(String winner, int price) {
        long startTime = System.currentTimeMillis();
        if (this.nativeAd != null) {
            LogUtils.debugChunks(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.nativeAd.sendLossNotification(price, 1, winner);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void handleNoFill() {
        long startTime = System.currentTimeMillis();
        IBidding nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.sendWinNotification(this.upperPrice);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadReady() {
        long startTime = System.currentTimeMillis();
        NativeUnifiedAD nativeUnifiedAD;
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failed load and returns before nativeAd is
                // touched, so nativeAd keeps whatever it held before.
                if (list == null || list.isEmpty()) {
                    failEmptyLoad(NativeAdLoader.this);
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1715683030555L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept; loadData asks for a single ad, so any extra entries
                // are ignored.
                setNativeAd(NativeAdLoader.this, list.get(0));

                NativeAdLoader loaderForPrice = NativeAdLoader.this;
                // The price is read back from the stored ad, so setNativeAd must run first;
                // reordering these steps would dereference a null or stale ad.
                loaderForPrice.updatePrice(getNativeAd(loaderForPrice).getECPM(), getNativeAd(NativeAdLoader.this).getECPMLevel());
                
                NativeAdLoader loaderForExtra = NativeAdLoader.this;
                loaderForExtra.applyConfigMap(getNativeAd(loaderForExtra).getExtraInfo());
                
                // The controller combines the stored ad with codeId, the provider name,
                // placementId and the listener; doShow later attaches its own listener to this
                // same controller.
                setRenderer(NativeAdLoader.this, new NativeAdItem(getNativeAd(NativeAdLoader.this),
                        getAdUnitId2(NativeAdLoader.this),
                        NativeAdLoader.this.getAdProvider().getProviderName(),
                        getPlacementId(NativeAdLoader.this),
                        getItemCallback(NativeAdLoader.this)));
                
                // The loaded flag is set before onAdLoaded fires, so code reacting to the callback
                // already sees the loader as loaded.
                setLoaded(NativeAdLoader.this, true);
                // Without a listener the load still completes; only the notification is skipped.
                if (getAdCallback(NativeAdLoader.this) != null) {
                    getLoadedCallback(NativeAdLoader.this).onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715683030555L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                NativeAdLoader.this.requestUrl("", 0, 3);
                // The error is logged first, then the loader is marked failed, then the failure is
                // reported with code and message joined by a separator.
                LogUtils.error(getLogTag(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                failLoad(NativeAdLoader.this);
                reportError(NativeAdLoader.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715683030555L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats both null and "" as empty, so adUnitId is passed to the SDK
        // only when it has content; otherwise the three-argument constructor is used.
        if (TextUtils.isEmpty(this.adUnitId)) {
            nativeUnifiedAD = new NativeUnifiedAD(this.application, this.placementId, nativeADUnifiedListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(this.application, this.placementId, nativeADUnifiedListener, this.adUnitId);
        }
        // Asks the SDK for exactly one ad; the result arrives through onADLoaded or onNoAD.
        nativeUnifiedAD.loadData(1);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdConfig3 wrapResult(AdConfig3 iAdConfig) {
        long startTime = System.currentTimeMillis();
        if (iAdConfig instanceof NativeAdStyle29) {
            applyAppInfo((NativeAdStyle29) iAdConfig);
        }
        AdConfig3 result = super.wrapResult(iAdConfig);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        NativeAdController2 controller = this.adController;
        if (controller != null) {
            controller.setAdListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdExpired() {
                    long startTime = System.currentTimeMillis();
                    super.onAdExpired();
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1715683030555L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        markUsed();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the version name, author name, privacy agreement and permissions URL from the ad's
     * getAppMiitInfo into the style; with no ad or no info the style is left unchanged.
     */
    public void applyAppInfo(NativeAdStyle29 nativeAdStyle) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            if (nativeUnifiedADData.getAppMiitInfo() != null) {
                nativeAdStyle.setVersionName(this.nativeAd.getAppMiitInfo().getVersionName());
                nativeAdStyle.setAuthorName(this.nativeAd.getAppMiitInfo().getAuthorName());
                nativeAdStyle.setPrivacyAgreement(this.nativeAd.getAppMiitInfo().getPrivacyAgreement());
                nativeAdStyle.setPermissionsUrl(this.nativeAd.getAppMiitInfo().getPermissionsUrl());
            }
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射逐层读取广告数据中的 JSON 对象
     * @return 反射得到的json对象
     * @throws Throwable 反射异常
     */
    public JSONObject reflectJson() throws Throwable {
        // Needs a loaded ad, because nativeAd.getClass() is called without a null check. The walk
        // reads a field of the ad, then a field of that value, then a field declared on the
        // superclass of the second value's class.
        long startTime = System.currentTimeMillis();
        Object firstField = ReflectUtils2.getFieldValue(this.nativeAd, this.nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object secondField = ReflectUtils2.getFieldValue(firstField, firstField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last lookup uses getSuperclass because the field is looked up on the parent class
        // rather than on the runtime class; a value that is not a JSONObject makes the cast throw.
        JSONObject jsonObject = (JSONObject) ReflectUtils2.getFieldValue(secondField, secondField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, and the SDK ad is destroyed afterwards only if one was loaded.
        long startTime = System.currentTimeMillis();
        super.destroy();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.destroy();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        // The base resume runs first, and the loaded ad, if any, is resumed afterwards.
        long startTime = System.currentTimeMillis();
        super.onResume();
        NativeUnifiedADData nativeUnifiedADData = this.nativeAd;
        if (nativeUnifiedADData != null) {
            nativeUnifiedADData.resume();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030556L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
