/*
 * Sends at most one ad request per owner-and-test key and records successful keys in an MMKV store
 * so that key is not requested again. load checks the store first, then an in-memory list of
 * requests in flight, and only then hands the request to AdRequestClient with success and error
 * callbacks. Each way a request can end (success, error, or an exception while sending) takes the
 * key off the pending list so later calls see it as idle. Only a success writes the key to the
 * store, so a key that failed can be requested again on a later load.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class AdLoader2 {
    /**
     * Store id passed to MmkvProvider by both load and onLoadSuccess, so the flags that load reads
     * are the ones onLoadSuccess writes.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static volatile AdLoader2 instance;
    /**
     * Keys with a request in flight; a key is added just before sending and removed by whichever
     * callback or catch ends that request.
     */
    private final List<String> pendingRequests = new CopyOnWriteArrayList<>();

    private AdLoader2() {
    }

    /**
     * Writes the done flag before removing the key from pending, so the key is never absent from
     * both at once and a load arriving in between still stops early.
     */
    private void onLoadSuccess(String uniqueKey, TestResultInfo info, JSONObject response) {
        MMKV mmkv = MmkvProvider.getMmkv(cacheKey);
        if (mmkv != null) {
            // With no store, nothing is persisted, and the key becomes requestable again once it
            // leaves the pending list.
            mmkv.encode(uniqueKey, true);
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String i = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        pendingRequests.remove(uniqueKey);
    }

    private void onLoadError(TestResultInfo info, String uniqueKey, VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String i = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
        pendingRequests.remove(uniqueKey);
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock after creation, and the
     * volatile field makes other threads see a fully built instance.
     */
    public static AdLoader2 getInstance() {
        if (instance == null) {
            synchronized (AdLoader2.class) {
                if (instance == null) {
                    instance = new AdLoader2();
                }
            }
        }
        return instance;
    }

    public void load(TestResultInfo info) {
        // Plain concatenation, so owner "ab" with test "c" and owner "a" with test "bc" both give
        // "abc" and share one entry.
        String uniqueKey = info.owner + info.testName;
        try {
            MMKV mmkv = MmkvProvider.getMmkv(cacheKey);
            // decodeBool yields false for a key never written, so a first-time key falls through
            // to the pending check.
            if (mmkv != null && mmkv.decodeBool(uniqueKey)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String i = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }

            if (pendingRequests.contains(uniqueKey)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String i = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                return;
            }
            // Marking the key before sending makes a second load with the same key return at the
            // pending check until a callback removes it.
            pendingRequests.add(uniqueKey);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String i = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            AdRequestClient.getInstance().sendRequest(info,
                    response -> onLoadSuccess(uniqueKey, info, response),
                    error -> onLoadError(info, uniqueKey, error));
        } catch (Exception e) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String i = StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
            // Clears the key when building or sending threw, so it does not stay pending with no
            // callback left to remove it.
            pendingRequests.remove(uniqueKey);
        }
    }
}
