package unnamed;

/**
 * The app's build-time keys and defaults. The first commit does not carry their values:
 * texts are empty and numbers zero until the build supplies them.
 */
public final class ApiKeys {
    public static String environmentName = "";
    public static String gatewayPath = "";
    public static String fallbackHost = "";
    public static String proxyHost = "";
    public static String crashDir = "";
    public static String sessionId = "";
    public static String authRealm = "";
    public static String authScheme = "";
    public static String cacheKey = "";
    public static String logFile = "";
    public static String meteorAppId = "";
    public static String reportKey = "";
    public static String reportSource = "";
    public static String reportUrl = "";
    public static String versionName = "";
    public static int sdkVersion;
    public static int retryCount;
    public static int defaultCode;
    public static int networkType;
    public static int screenHeight;
    public static int densityValue;
    public static int proxyPort;
    public static int reportFlags;
    public static long cacheTtl;
    public static long firstInstallTime;

    private ApiKeys() {
    }
}
