/*
 * A startup task that fetches a boolean flag with a config request and caches it for the rest of
 * the UTC day. init clears the cache and reports a hashed device id. setCallback answers from the
 * cache when the stored result dates from today; otherwise it sends a ConfigRequest whose response
 * handler stores the new value and notifies the callback. A failed request reports false and
 * leaves the cache unchanged.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class DailyConsentChecker implements StartupTask {
    /**
     * Cache shared by handleResponse and setCallback. Together with hasCached and cachedAt, a null
     * value or a cachedAt of 0 means nothing usable is stored.
     */
    private Boolean cachedResult;
    private boolean hasCached = false;
    private long cachedAt = 0L;

    private void handleResponse(ResultCallback3 callback, JSONObject response) {
        long start = System.currentTimeMillis();
        // The flag is true only when the key is present and its value reads as true. A missing key
        // gives false.
        final boolean result = response.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The cache is written before the callback runs, so a callback that calls setCallback
        // again gets the cached answer.
        hasCached = true;
        cachedAt = System.currentTimeMillis();
        cachedResult = result;
        if (callback != null) {
            callback.onSuccess(result);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private boolean isSameDay(long time) {
        long start = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        // Rounds both timestamps down to multiples of 86400000 ms, so days change at UTC midnight,
        // not local midnight. Example: 90000000 and 172700000 both round to 86400000 and count as
        // the same day; 172800000 rounds to 172800000 and does not.
        boolean sameDay = (now - (now % 86400000L)) == (time - (time % 86400000L));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sameDay;
    }

    @Override
    public void init(Context context) {
        long start = System.currentTimeMillis();
        // Clearing the cache here makes the first setCallback after init always send a request.
        hasCached = false;
        cachedAt = 0;
        cachedResult = null;
        AppInfoReporter.reportHashedDeviceId(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setCallback(ResultCallback3<Boolean> callback) {
        long start = System.currentTimeMillis();
        // With a null callback this check fails, so a request is sent even when a valid cached
        // value exists.
        if (hasCached && cachedResult != null && (cachedAt > 0) && isSameDay(cachedAt) && callback != null) {
            callback.onSuccess(cachedResult);

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030339L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Uses the application context from AppCore, not a context passed in.
        ConfigRequest request = new ConfigRequest(AppCore.getApplication());
        request.sendRequest(response -> {
            handleResponse(callback, response);
        }, error -> {
            long errorStart = System.currentTimeMillis();
            if (callback != null) {
                // Failure is reported through onSuccess as false, so the caller cannot tell it
                // apart from a genuine false flag.
                callback.onSuccess(false);
            }

            long errorElapsed = System.currentTimeMillis() - errorStart;
            if (errorElapsed > 1715683030339L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030339L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
