/*
 * Keeps the time of the last fetch, both in memory and in a PrefsStore built on the application
 * context. setLastFetchTime writes to the store and to the field. getLastFetchTime rereads the
 * store whenever the cached time is more than 30 seconds old.
 */
package unnamed;

public class ConfigTimestamp {

    /**
     * 30 * 1000 = 30000 ms, compared against the cached timestamp and returned by getTimeoutMs.
     */
    private static final int TIMEOUT_MS = 30 * 1000;
    
    private final PrefsStore store = new PrefsStore(
        AppCore.getApplication(),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starting at 0 means the first getLastFetchTime call always reads the store.
     */
    private long lastFetchTime = 0;

    public long getLastFetchTime() {
        long startTime = System.currentTimeMillis();
        // reload the stored value once the cached one is older than the timeout
        if (System.currentTimeMillis() - lastFetchTime > TIMEOUT_MS) {
            // The check measures the age of the stored time itself. If that time is an hour old,
            // every call rereads the store until a newer time is set.
            lastFetchTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long result = lastFetchTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public long getTimeoutMs() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return TIMEOUT_MS;
    }

    public void setLastFetchTime(long lastFetchTime) {
        long startTime = System.currentTimeMillis();
        // The store is written before the field, so a get within 30 s of this call returns the
        // field without a read.
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), lastFetchTime);
        this.lastFetchTime = lastFetchTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031129L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
