package unnamed;

/** Crash reporting's app facts: the channel, version name and extra data the crash SDK was set up with. */
public class UmengCrashHelper {
    private static final String TAG = "UmengCrashHelper";
    private static final UmengCrashHelper INSTANCE = new UmengCrashHelper();

    private volatile String channel = "";
    private volatile String versionName = "";
    private volatile String extraData = "";

    private UmengCrashHelper() {
    }

    public static UmengCrashHelper getInstance() {
        return INSTANCE;
    }

    public void init(String channel, String versionName, String extraData) {
        this.channel = channel == null ? "" : channel;
        this.versionName = versionName == null ? "" : versionName;
        this.extraData = extraData == null ? "" : extraData;
        LogUtils.info(TAG, "crash reporting: channel " + this.channel + ", version " + this.versionName + ", " + this.extraData);
    }
}
