package unnamed;

public final class AppConfig2 {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3020000;

public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final AdStatusInfo appConfig = new AdStatusInfo();

    /** The device-id parameters; the OAID once fetched. */
    public static AdStatusInfo getAppConfig() {
        return appConfig;
    }

    public static void addParam(String oaid) {
        appConfig.setOpenIdParam(oaid);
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
