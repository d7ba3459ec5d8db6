/*
 * Keeps one shared counter and enabled flag in atomic fields, loaded from an MMKV store when the
 * single instance is built and written back on each change. incrementCounter and setEnabled update
 * memory first, then the store, then log. reportEnabled turns the flag on in memory at once and
 * sends a one-entry JSON report. Only that report's success callback persists the flag; an error
 * resets memory alone.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Final with a private constructor, so the only instance is the one InstanceHolder creates.
 */
public final class AnalyticsCounter {
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String enabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds zero only until the constructor loads the stored count; being atomic, concurrent
     * increments each get their own value.
     */
    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    private void onRequestError(VolleyError error) {
        // Leaves the store untouched, so the stored flag keeps whatever setEnabled last wrote.
        enabled.set(false);
    }

    /**
     * The holder's class initialization creates the instance on the first call, and the JVM runs
     * it once even across threads.
     */
    public static AnalyticsCounter getInstance() {
        return InstanceHolder.getInstance();
    }

    public long getCounter() {
        // The log text and the returned value come from separate reads, so they can differ if
        // another thread increments in between.
        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        return counter.get();
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    // Sets the flag in memory, then reports it; a successful request persists it, a failed one clears it again.
    public void reportEnabled() {
        if (!getInstance().isEnabled()) {
            // Set before sending so that later calls skip the request while it is pending.
            enabled.set(true);
            JSONObject data = new JSONObject();
            try {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                AnalyticsReporter2.getInstance().reportWithCallback(
                        data,
                        r -> {
                            getInstance().setEnabled(true);
                        },
                        error -> {
                            onRequestError(error);
                        }
                );
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void setEnabled(boolean enabledState) {
        enabled.set(enabledState);
        MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(enabledKey, enabledState);
        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void incrementCounter() {
        // The returned new value, for example 5 after 4, is what gets stored, so no second read is
        // needed.
        long value = counter.incrementAndGet();
        MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(counterKey, value);
        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
    }

    private AnalyticsCounter() {
        MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Missing entries default to zero and false.
        counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        enabled.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public static class InstanceHolder {
        private static final AnalyticsCounter instance = new AnalyticsCounter();


        private InstanceHolder() {
        }

        public static AnalyticsCounter getInstance() {
            return instance;
        }
    }
}
