package unnamed;

/** The time allowed for the start-up check now in progress (e.g. while the privacy dialog shows). */
public final class RequestHelper {
    private static volatile long checkTime;

    private RequestHelper() {
    }

    public static void recordCheckTime(long timeMs) {
        checkTime = timeMs;
    }

    public static long getCheckTime() {
        return checkTime;
    }
}
