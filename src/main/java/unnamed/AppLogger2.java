/*
 * Static logging facade that forwards every call to one shared Logger2 held in forest, starting
 * with a DefaultTree. Each logging method passes its message, arguments and any Throwable straight
 * to a method of the current forest without filtering or formatting. Sinks can be added to or
 * cleared from the current forest, and plant swaps the whole forest for a wrapped tree, so calls
 * made afterwards reach the new one.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AppLogger2 {

    private AppLogger2() {
    }

    /**
     * These copy the android.util.Log priority values, so callers can pass them to logWithPriority
     * without importing Log.
     */
    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    public static final int ASSERT = Log.ASSERT;

    /**
     * Replaced by plant; every static method reads this field at call time, so it uses whichever
     * forest was planted last.
     */
    @NonNull
    private static Logger2 forest = new DefaultTree();

    /**
     * Returns whatever the current forest produces for the tag; that result is not stored here.
     */
    public static Logger2 tagged(@Nullable String tag) {
        return forest.withTag(tag);
    }

    public static void logVerbose(@NonNull String message, @Nullable Object... args) {
        forest.logError(message, args);
    }

    public static void logInfo(@NonNull String message, @Nullable Object... args) {
        forest.verbose(message, args);
    }

    public static void logWarning(@NonNull String message, @Nullable Object... args) {
        forest.logAssert(message, args);
    }

    public static void logDebug(@NonNull String message, @Nullable Object... args) {
        forest.warn(message, args);
    }

    public static void logError(@NonNull String message, @Nullable Object... args) {
        forest.logThrowable(null, message, args);
    }

    public static void logWtf(@NonNull String message, @Nullable Object... args) {
        forest.info(message, args);
    }

    public static void logErrorWithThrowable(@Nullable Throwable t, @NonNull String message, @Nullable Object... args) {
        forest.logThrowable(t, message, args);
    }

    /**
     * The only entry point where the caller picks the priority and tag directly; all four values
     * go to forest.logAt unchanged.
     */
    public static void logWithPriority(int priority, @Nullable final String tag, @Nullable String message, @Nullable Throwable t) {
        forest.logAt(priority, tag, message, t);
    }

    public static void logMessage(@Nullable String message) {
        forest.logMessage(message);
    }

    public static void logTag(@Nullable String message) {
        forest.logText(message);
    }

    public static void logObject(@Nullable Object message) {
        forest.logObject(message);
    }

    /**
     * The sink is wrapped by Forest.wrap before being added, so the current forest only ever
     * receives wrapped adapters.
     */
    public static void addTree(@NonNull LogSink logSink) {
        forest.addAdapter(Forest.wrap(logSink));
    }

    public static void clearTrees() {
        forest.clearLogs();
    }

    /**
     * Replaces the field rather than adding to it; later calls no longer reach the previous forest
     * through this class.
     */
    public static void plant(@NonNull Logger2 tree) {
        forest = Forest.wrap(tree);
    }
}
