package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A log sink that writes to logcat the way its {@link RequestBuilder2} says, for the lines {@link #shouldShow} lets through. */
public abstract class DialogCallback implements LogSink {
    private final RequestBuilder2 format;

    public DialogCallback(@NonNull RequestBuilder2 format) {
        this.format = Forest.wrap(format);
    }

    public abstract boolean shouldShow(int level, @Nullable String tag);

    @Override
    public boolean shouldLog(int level, @Nullable String tag) {
        return shouldShow(level, tag);
    }

    @Override
    public void log(int level, @Nullable String tag, @NonNull String msg) {
        format.log(level, tag, msg);
    }
}
