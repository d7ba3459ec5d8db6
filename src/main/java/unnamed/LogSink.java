/*
 * Log sink: shouldLog filters by level and nullable tag; log receives the non-null message.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogSink {
    boolean shouldLog(int level, @Nullable String tag);

    void log(int level,
             @Nullable String tag,
             @NonNull String msg);
}
