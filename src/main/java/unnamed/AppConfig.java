package unnamed;

import android.app.Application;

/** The host app's identity, addresses and defaults, as AppInfoProvider gives them. */
public interface AppConfig {
    /** Build-time values the first commit does not carry (the product id is a number: the notification id is made from it). */
    String PRODUCT_ID = "0";
    String environmentName = ApiKeys.environmentName;

    int getMaxRetryCount();

    int getThreadPoolSize();

    String getBaseUrl();

    String getMetaDataValue();

    Application getApplicationContext();

    String getApiKey();

    String getAuthToken();

    String getCacheDirName();

    String getLogTag();

    String getFileProviderAuthority();

    int getConnectTimeout();

    String getDeviceId();

    String getDatabaseName();

    String getSharedPrefsName();

    String getEndpointHost();

    String getSignatureKey();

    String getPushAppId();

    String getTrackingId();

    String getFallbackId();

    String getLocale();

    String getRegion();

    String getCountryCode();

    String getPlatformName();

    String getBuildFlavor();

    String getBuildType();

    String getDeviceModel();

    Float getScreenDensity();

    String getOsVersion();

    String getCarrierName();

    String getAdvertisingId();

    String getInstallReferrer();

    String getUpdateChannel();

    String getPrivacyPolicyUrl();

    String getTermsUrl();

    String getSupportEmail();

    String getFeedbackUrl();

    String getHelpCenterUrl();

    String getCrashReportUrl();

    String getAnalyticsUrl();

    String getLicenseKey();

    String getAppSecret();

    long getRefreshIntervalMillis();

    String getSyncUrl();

    String getUploadUrl();

    String getDownloadUrl();

    String getImageCdnHost();

    String getAvatarBaseUrl();

    String getWebSocketUrl();

    String getPaymentKey();

    String getMerchantId();

    String getExtraConfig();

    String getLanguageTag();

    String getThemeName();

    String getIconName();

    String getSplashName();

    String getNotificationChannel();

    String getWidgetId();

    int getVersionCode();

    String getBuildNumber();

    String getReleaseTrack();

    String getDefaultTag();

    String getSurveyUrl();

    String getRatingUrl();

    String getShareUrl();

    String getAccountType();

    String getProfileUrl();

    String getCompanyName();
}
