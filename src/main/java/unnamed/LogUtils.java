package unnamed;

/** The app's log calls; another name for the logging half of Logger4. */
public final class LogUtils {

    private LogUtils() {
    }

    /** Writes lines for one tag to its log file. */
    public interface TagLogger {
        void write(String msg);
    }

    public static boolean isDebugEnabled() {
        return Logger4.isDebugEnabled();
    }

    public static boolean isDebug() {
        return Logger4.isDebugEnabled();
    }

    public static boolean isLogEnabled() {
        return Logger4.isDebugEnabled();
    }

    public static void verbose(String tag, String msg) {
        Logger4.verbose(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable th) {
        Logger4.debug(tag, msg, th);
    }

    /** persist: the line also goes to the log file. */
    public static void debug(String tag, String msg, boolean persist) {
        if (persist) {
            Logger4.infoPersist(tag, msg, true);
        } else {
            Logger4.debugChunks(tag, msg);
        }
    }

    public static void debugChunks(String tag, String msg) {
        Logger4.debugChunks(tag, msg);
    }

    public static void preloadKeysChunks(String tag, String msg) {
        Logger4.debugChunks(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger4.info(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        Logger4.info(tag, msg);
    }

    public static void infoPersist(String tag, String msg, boolean persist) {
        Logger4.infoPersist(tag, msg, persist);
    }

    public static void infoSections(String tag, String msg) {
        Logger4.infoSections(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger4.warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger4.error(tag, msg);
    }

    public static void logThrowable(String tag, Throwable th) {
        Logger4.logThrowable(tag, th);
    }

    public static TagLogger createLogger(String name) {
        return Logger4.createLogger(name)::writeLog;
    }
}
