package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * How a log line is written to logcat: under the set tag (a line's own tag is appended to it), with the thread
 * name when {@code autoDismiss} is set, and with the caller's stack frames ({@code retryCount} of them, skipping
 * {@code priority} frames) when a count is set. Long messages are split into logcat-sized chunks.
 */
public class RequestBuilder2 {
    private static final int CHUNK_SIZE = 4000;

    private final boolean showThread;
    private final int methodCount;
    private final int methodOffset;
    private final String tag;

    private RequestBuilder2(Builder builder) {
        showThread = builder.autoDismiss;
        methodCount = builder.retryCount;
        methodOffset = builder.priority;
        tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void log(int level, String lineTag, String message) {
        String fullTag = TextUtils.isEmpty(lineTag) || TextUtils.equals(tag, lineTag) ? tag : tag + "-" + lineTag;
        StringBuilder text = new StringBuilder();
        if (showThread) {
            text.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        if (methodCount > 0) {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            for (int i = Math.min(methodOffset, trace.length), n = 0; i < trace.length && n < methodCount; i++, n++) {
                text.append(trace[i].toString()).append('\n');
            }
        }
        text.append(message);
        for (int start = 0; start < text.length(); start += CHUNK_SIZE) {
            Log.println(level, fullTag, text.substring(start, Math.min(text.length(), start + CHUNK_SIZE)));
        }
    }

    public static final class Builder {
        boolean autoDismiss = true;
        int retryCount = 2;
        int priority = 0;
        String tag = "";

        private Builder() {
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag == null ? "" : tag;
            return this;
        }

        public RequestBuilder2 build() {
            return new RequestBuilder2(this);
        }
    }
}
