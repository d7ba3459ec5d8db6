package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger2 {
    void logMessage(@Nullable String message);

    void logObject(@Nullable Object object);

    void addAdapter(@NonNull LogSink adapter);

    void info(@NonNull String message, @Nullable Object... args);

    void logText(@Nullable String message);

    void verbose(@NonNull String message, @Nullable Object... args);

    void logThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args);

    void clearLogs();

    void logAssert(@NonNull String message, @Nullable Object... args);

    void debug(@NonNull String message, @Nullable Object... args);

    void logAt(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable);

    void warn(@NonNull String message, @Nullable Object... args);

    void logError(@NonNull String message, @Nullable Object... args);

    Logger2 withTag(@Nullable String tag);
}
