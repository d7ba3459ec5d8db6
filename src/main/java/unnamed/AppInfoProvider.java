/*
 * Implements AppConfig by returning fixed settings. Numeric values come from shared constant
 * holders, and text values are decoded through StringDecoder.decode from paired byte arrays on
 * every call. One getter resolves a decoded key against the app's manifest meta-data through
 * MetaDataUtils, and the rest return literal blanks, nulls or fixed numbers. The only state is the
 * Application given to the constructor, and no getter stores anything, so callers may call them in
 * any order and as often as they like.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

public class AppInfoProvider implements AppConfig {

    /**
     * Read only by getApplicationContext, which returns it unchanged; the constructor does no null
     * check.
     */
    private Application application;

    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public int getMaxRetryCount() {
        // Tied to the shared Constants8.maxBytes, so editing that constant also changes the retry
        // limit.
        return Constants8.maxBytes;
    }

    @Override
    public int getThreadPoolSize() {
        // The pool size is taken from NotificationConstants.Ids.NOTIFICATION_ID rather than its
        // own constant, so the two values change together.
        return NotificationConstants.Ids.NOTIFICATION_ID;
    }

    @Override
    public String getBaseUrl() {
        // Decoded again on each call with no caching, so callers that read this often may keep
        // their own copy.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMetaDataValue() {
        // Decodes the meta-data key name first, then looks that key up in the application's
        // manifest meta-data.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }


    @Override
    public String getApiKey() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getAuthToken() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCacheDirName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getFileProviderAuthority() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getConnectTimeout() {
        // Uses Constants8.versionCode as the timeout value, while getVersionCode returns its own
        // literal, so the two are independent.
        return Constants8.versionCode;
    }


    @Override
    public String getDeviceId() {
        // When TextUtils.isEmpty reports the checked literal as empty, this returns
        // getFallbackId(); otherwise it returns that literal.
        return TextUtils.isEmpty("") ? getFallbackId() : "";
    }

    @Override
    public String getDatabaseName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    @Override
    public String getSharedPrefsName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getEndpointHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSignatureKey() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getPushAppId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }


    @Override
    public String getTrackingId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFallbackId() {
        // getDeviceId calls this as its fallback, so changing this value also changes the device
        // id callers receive.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getLocale() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getCountryCode() {
        return "";
    }

    @Override
    public String getPlatformName() {
        return "";
    }

    @Override
    public String getBuildFlavor() {
        return "";
    }

    @Override
    public String getBuildType() {
        return "";
    }

    @Override
    public String getDeviceModel() {
        return "";
    }

    @Override
    public Float getScreenDensity() {
        // The return type is the boxed Float, and this returns null, so callers must check for
        // null before unboxing to float.
        return null;
    }

    @Override
    public String getOsVersion() {
        return "";
    }

    @Override
    public String getCarrierName() {
        return "";
    }

    @Override
    public String getAdvertisingId() {
        return "";
    }

    @Override
    public String getInstallReferrer() {
        return "";
    }

    @Override
    public String getUpdateChannel() {
        return "";
    }

    @Override
    public String getPrivacyPolicyUrl() {
        return "";
    }

    @Override
    public String getTermsUrl() {
        return "";
    }

    @Override
    public String getSupportEmail() {
        return "";
    }

    @Override
    public String getFeedbackUrl() {
        return "";
    }

    @Override
    public String getHelpCenterUrl() {
        return "";
    }

    @Override
    public String getCrashReportUrl() {
        return "";
    }

    @Override
    public String getAnalyticsUrl() {
        return "";
    }

    @Override
    public String getLicenseKey() {
        // Unlike most string getters here, this returns null rather than a blank string, so
        // callers must null-check it.
        return null;
    }

    @Override
    public String getAppSecret() {
        return "";
    }

    @Override
    public long getRefreshIntervalMillis() {
        // Equal to 10 minutes, since 600000 ms / 1000 = 600 s, which is 10 × 60 s.
        return 600000L;
    }

    @Override
    public String getSyncUrl() {
        return "";
    }

    @Override
    public String getUploadUrl() {
        return "";
    }

    @Override
    public String getDownloadUrl() {
        return "";
    }

    @Override
    public String getImageCdnHost() {
        return "";
    }

    @Override
    public String getAvatarBaseUrl() {
        return "";
    }

    @Override
    public String getWebSocketUrl() {
        return "";
    }

    @Override
    public String getPaymentKey() {
        return "";
    }

    @Override
    public String getMerchantId() {
        return "";
    }

    @Override
    public String getExtraConfig() {
        return "";
    }

    @Override
    public String getLanguageTag() {
        return "";
    }

    @Override
    public String getThemeName() {
        return "";
    }

    @Override
    public String getIconName() {
        return "";
    }

    @Override
    public String getSplashName() {
        return "";
    }

    @Override
    public String getNotificationChannel() {
        return "";
    }

    @Override
    public String getWidgetId() {
        return "";
    }

    @Override
    public int getVersionCode() {
        // A literal 101 that does not follow Constants8.versionCode, the constant that
        // getConnectTimeout returns.
        return 101;
    }

    @Override
    public String getBuildNumber() {
        return "";
    }

    @Override
    public String getReleaseTrack() {
        return "";
    }

    @Override
    public String getDefaultTag() {
        return "";
    }

    @Override
    public String getSurveyUrl() {
        return "";
    }

    @Override
    public String getRatingUrl() {
        return "";
    }

    @Override
    public String getShareUrl() {
        return "";
    }

    @Override
    public String getAccountType() {
        // Returns null like getLicenseKey and getProfileUrl, so callers must handle a missing
        // value.
        return null;
    }

    @Override
    public String getProfileUrl() {
        return null;
    }

    @Override
    public String getCompanyName() {
        return "";
    }
}
