/*
 * Holds app-wide constants and a single shared AdStatusInfo object that several static accessors
 * return, plus a volatile string slot that addParam writes.
 */
package unnamed;

public final class AppConfig2 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3020000;

public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The one instance returned by getAppConfig, getConfig and getState, so a change made through
     * any of them, such as setUserId, is seen through the others.
     */
    private static final AdStatusInfo appConfig = new AdStatusInfo();
    /**
     * volatile so a value written by addParam on one thread is visible to readers on other
     * threads.
     */
    private static volatile String oaid;

    /** The device-id parameters (the OAID SDK's certificate, OaidClient). */
    public static AdStatusInfo getAppConfig() {
        return appConfig;
    }

    /** Keeps the OAID OaidClient fetched. */
    public static void addParam(String value) {
        oaid = value;
    }

    /** The device-id SDK's settings and state (CacheManager): the same parameters. */
    public static AdStatusInfo getConfig() {
        return appConfig;
    }

    public static AdStatusInfo getState() {
        return appConfig;
    }

    public static void setUserId(String userId) {
        appConfig.setUserId(userId);
    }

    public static String getChannel() {
        return CHANNEL_ID;
    }

    public static boolean isDebug() {
        return DEBUG;
    }
}
