/*
 * Connects the Kuaishou ad SDK to the AdProviderBase lifecycle. doLoad resolves an app id from
 * AdConfig, falling back to the first entry of a keyed list. If no id is found, it logs an error
 * and stops. Otherwise it initializes KsAdSDK with a custom controller and then calls pause().
 * logState lets the parent handle the flag first and then forwards it to the SDK as the
 * personalized-recommendation switch.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手广告平台
 */
public class KuaishouAdLoader2 extends AdProviderBase {
    /**
     * 设置是否允许使用个性化推荐
     */
    @Override
    public void logState(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent runs first, then the same flag goes to KsAdSDK.setPersonalRecommend, so both
        // see one value.
        super.logState(z);
        KsAdSDK.setPersonalRecommend(z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031254L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(final Context context, AdConfig adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // This config key is used only when getKuaishouAppId gives nothing.
        String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adAppId = adConfig.getKuaishouAppId();
        String appKey = adConfig.getKuaishouAppKey();
        String appWebKey = adConfig.getKuaishouWebKey();
        // An empty or null app id is replaced by the first list element. A null or empty list
        // leaves the id empty.
        if (TextUtils.isEmpty(adAppId)) {
            List<String> listByKey = adConfig.getListByKey(configKey);
            if (listByKey != null && listByKey.size() > 0) {
                adAppId = listByKey.get(0);
            }
        }
        // Without an app id the SDK is not initialized and pause() is skipped; the method logs an
        // error and returns early.
        if (TextUtils.isEmpty(adAppId)) {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683031254L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // appKey and appWebKey become empty strings when null, so the builder gets non-null
        // values. appName and debug come straight from AdConfig, and showNotification is always
        // true.
        KsAdSDK.init(context, new SdkConfig.Builder().appId(adAppId).appName(adConfig.getAppName()).showNotification(true).debug(adConfig.isDebug()).appKey(appKey == null ? "" : appKey).appWebKey(appWebKey == null ? "" : appWebKey).customController(new KsCustomController() {
            // Answers false to this SDK query; canUseOaid and canUsePhoneState below also answer
            // false.
            @Override
            public boolean canReadInstalledPackages() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1715683031253L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public boolean canUseOaid() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1715683031253L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public boolean canUsePhoneState() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1715683031253L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            @Override
            public String getAndroidId() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // The anonymous controller captures the context passed to doLoad. It keeps using
                // that context after init, here to get the Android id from
                // DeviceInfo4.getDeviceId.
                String deviceId = DeviceInfo4.getDeviceId(context);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1715683031253L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deviceId;
            }

            @Override
            public String getImei() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // The SDK receives the IMEI from DeviceInfo4.getImei, using the same captured
                // context.
                String imei = DeviceInfo4.getImei(context);
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1715683031253L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return imei;
            }

            @Override
            public String getOaid() {
                long currentTimeMillis3 = System.currentTimeMillis();
                // The OAID is looked up in AppCore's tag store each time the SDK asks, not cached
                // here.
                String oaid = AppCore.getTagStore().getOaid();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 > 1715683031253L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return oaid;
            }
        }).build());
        // Reached only after KsAdSDK.init returns, so pause() never runs on the missing-id path.
        pause();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683031254L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCodeBlocked(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        // Codes 1 and 2 give true; any other code, for example 6, gives false.
        if (i != 1 && i != 2) {
            z = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031254L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public String getProviderName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Decoded on each call rather than cached.
        String providerName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031254L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return providerName;
    }

    @Override
    public boolean isCodeAllowed(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Always false, so no code is allowed for this provider, unlike TencentAdLoader, which
        // allows 6.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031254L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
