package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The logger behind AppLogger2: formats each line and hands it to every sink that wants it.
 * Logger2's method names do not give the level; the level of each is the one AppLogger2 calls it for
 * (logError: verbose, verbose: info, logAssert: warn, warn: debug, info: assert, logThrowable: error).
 */
public class DefaultTree implements Logger2 {
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<LogSink> sinks = new ArrayList<>();

    @Override
    public Logger2 withTag(@Nullable String tag) {
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void addAdapter(@NonNull LogSink adapter) {
        sinks.add(Forest.wrap(adapter));
    }

    @Override
    public void clearLogs() {
        sinks.clear();
    }

    @Override
    public void debug(@NonNull String message, @Nullable Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void logObject(@Nullable Object object) {
        String text;
        if (object == null) {
            text = "null";
        } else if (object.getClass().isArray()) {
            text = Arrays.deepToString(new Object[]{object});
            text = text.substring(1, text.length() - 1);
        } else {
            text = object.toString();
        }
        log(Log.DEBUG, null, text);
    }

    @Override
    public void logError(@NonNull String message, @Nullable Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void logThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    @Override
    public void warn(@NonNull String message, @Nullable Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void info(@NonNull String message, @Nullable Object... args) {
        log(Log.ASSERT, null, message, args);
    }

    @Override
    public void verbose(@NonNull String message, @Nullable Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void logAssert(@NonNull String message, @Nullable Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void logMessage(@Nullable String message) {
        log(Log.DEBUG, null, message == null ? "Empty/Null message" : message);
    }

    @Override
    public void logText(@Nullable String message) {
        logMessage(message);
    }

    @Override
    public synchronized void logAt(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        if (throwable != null) {
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(throwable);
        }
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        for (LogSink sink : sinks) {
            if (sink.shouldLog(priority, tag)) {
                sink.log(priority, tag, message);
            }
        }
    }

    private synchronized void log(int priority, @Nullable Throwable throwable, @Nullable String message, @Nullable Object... args) {
        String tag = localTag.get();
        if (tag != null) {
            localTag.remove();
        }
        String text = message == null || args == null || args.length == 0 ? message : String.format(message, args);
        logAt(priority, tag, text, throwable);
    }
}
