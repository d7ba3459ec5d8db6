/*
 * Wraps a CountDownLatch so that each int id can lower the count at most once, and later calls for
 * an id already seen are ignored. For example, with a count of 2, calling countDownOnce(5) twice
 * leaves 1, and then countDownOnce(7) releases the waiters.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时门闩，每个id只减一次
 */
public class IdCountdownLatch {
    private final CountDownLatch latch;
    private final SparseBooleanArray seenIds;

    public IdCountdownLatch(int val) {
        this.latch = new CountDownLatch(val);
        this.seenIds = new SparseBooleanArray();
    }

    private void markSeen(int customId) {
        seenIds.put(customId, true);
    }

    private boolean isSeen(int customId) {
        return seenIds.get(customId);
    }

    public boolean await(long timeout, TimeUnit unit) throws Exception {
        return latch.await(timeout, unit);
    }

    /**
     * Synchronized because SparseBooleanArray is not thread-safe and the check and the mark must
     * happen as one step.
     */
    public synchronized void countDownOnce(int id) {
        if (!isSeen(id)) {
            markSeen(id);
            latch.countDown();
        }
    }

    public void awaitAll() throws Exception {
        latch.await();
    }
}
