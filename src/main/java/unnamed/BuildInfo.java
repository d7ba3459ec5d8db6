package unnamed;

/**
 * <p>
 * Constant Value
 * </p>
 */
public final class BuildInfo {

    /**
     * <p>
     * VersionCode
     * </p>
     */
    public static final int SDK_VERSION_CODE = 1;

    /**
     * <p>
     * 包名
     * </p>
     */
    public static final String PACKAGE_NAME = "com.scwang.smartrefresh.layout";

    /**
     * <p>
     * VersionName
     * </p>
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * <p>
     * 渠道
     * </p>
     */
    public static final String CHANNEL = "";

    /**
     * <p>
     * BuildType
     * </p>
     */
    public static final String BUILD_TYPE = "release";

    /**
     * <p>
     * Debug
     * </p>
     */
    public static final boolean DEBUG = false;
}
