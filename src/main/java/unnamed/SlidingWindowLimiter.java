/*
 * Counts recent and pending scene/key pairs in a sliding time window, and through onCheck reports
 * 6 once their sum reaches maxCount and 0 otherwise. onError registers a pair as pending, and
 * onEvent turns a pending pair into a timestamp taken from elapsedRealtime. onCheck drops
 * timestamps older than the window before counting. configure enables the limiter only when both
 * limits are positive; while it is disabled, every callback returns at once and onCheck returns 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class SlidingWindowLimiter implements StrategyCallback {

    /**
     * Both limits are set only by configure, and both must be positive for enabled to become true.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;

    // keys still waiting for their completing event
    private Set pendingKeys = new HashSet();
    // completion timestamps (elapsedRealtime)
    private LinkedList<Long> timestamps = new LinkedList<>();

    private boolean enabled = false;

    /**
     * onError and onEvent both build keys through this one method, so the remove in onEvent
     * matches what onError added.
     */
    private String buildKey(String scene, String key) {
        long _t = System.currentTimeMillis();
        String k = scene + StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return k;
    }

    /**
     * Entries are appended in elapsedRealtime order, so the oldest sits at the head and the loop
     * stops at the first entry still inside the window; with windowSeconds 60, an entry 60000 ms
     * old is dropped and one 59999 ms old stays.
     */
    private void evictExpired() {
        long _t = System.currentTimeMillis();
        Long oldest = timestamps.peekFirst();
        while (oldest != null && SystemClock.elapsedRealtime() - oldest >= windowSeconds * 1000) {
            timestamps.poll();
            oldest = timestamps.peekFirst();
        }
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onEvent(String scene, String key, String policy, int showCount, String channel) {
        long _t = System.currentTimeMillis();
        if (!enabled) {
            long _e = System.currentTimeMillis() - _t;
            if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(policy)) {
            long _e = System.currentTimeMillis() - _t;
            if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // remove returns false for a pair that onError never registered or that was already
        // consumed, so each registration yields at most one timestamp.
        if (pendingKeys.remove(buildKey(scene, key))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reconfiguring leaves pendingKeys and timestamps untouched, so earlier entries still count,
     * and disabling suspends the callbacks without clearing them.
     */
    public void configure(int windowSeconds, int maxCount) {
        long _t = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        this.enabled = windowSeconds > 0 && maxCount > 0;
        AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{-56, -119, -73, -44, -94, -97}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -80, -124, -40, -91, -99}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onError(String scene, String key, String policy) {
        long _t = System.currentTimeMillis();
        if (!enabled) {
            long _e = System.currentTimeMillis() - _t;
            if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(policy)) {
            long _e = System.currentTimeMillis() - _t;
            if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Repeated errors for the same pair leave one pending entry, which counts toward the limit
        // until onEvent consumes it.
        pendingKeys.add(buildKey(scene, key));
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int onCheck(String scene, String key, String policy, boolean showing, boolean bypass) {
        long _t = System.currentTimeMillis();
        if (!enabled) {
            long _e = System.currentTimeMillis() - _t;
            if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // This filter matches the decoded string against key, whereas onError and onEvent match it
        // against policy.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            long _e = System.currentTimeMillis() - _t;
            if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // A check made while showing is true returns 0 without evicting or logging.
        if (showing) {
            long _e = System.currentTimeMillis() - _t;
            if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Eviction must run before the count so that expired timestamps do not inflate the total.
        evictExpired();
        int total = timestamps.size() + pendingKeys.size();
        StringBuffer info = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        info.append(scene);
        info.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        info.append(timestamps.size());
        info.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        info.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        info.append(pendingKeys.size());
        info.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Example with maxCount 3: two timestamps in the window plus one pending pair give a total
        // of 3, so 6 is returned; without the pending pair the total is 2 and the result is 0.
        if (total >= maxCount) {
            info.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), info.toString());
            long _e = System.currentTimeMillis() - _t;
            if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 6;
        }

        AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), info.toString());
        long _e = System.currentTimeMillis() - _t;
        if (_e > 1715683030848L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }
}
