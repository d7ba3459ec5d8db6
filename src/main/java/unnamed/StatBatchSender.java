/*
 * Turns a batch of Stat records into one JSON object with JsonHelper.buildStatJson and hands it to
 * the JsonCallback2 given at construction. An empty list or a null build result sends nothing.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatBatchSender {

    private final JsonCallback2 callback;
    /**
     * Read from SystemClock.elapsedRealtime, so it counts milliseconds since boot rather than
     * wall-clock time; every batch from this sender passes the same value.
     */
    private final long createdAtMillis;

    public StatBatchSender(JsonCallback2 callback) {
        this.callback = callback;
        this.createdAtMillis = SystemClock.elapsedRealtime();
    }

    public void sendStats(List<Stat> statList) {
        long start = System.currentTimeMillis();
        // A null or empty list skips both the JSON build and the callback.
        if (statList == null || statList.isEmpty()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031408L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject json = JsonHelper.buildStatJson(statList, createdAtMillis);
        if (json == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715683031408L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Runs on the calling thread; the callback fires only once a non-null JSON object exists.
        callback.onJsonResult(json);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715683031408L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
