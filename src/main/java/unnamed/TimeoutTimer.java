/*
 * Compares time elapsed since start with timeoutMillis on the monotonic elapsedRealtime clock.
 * checkTimeout disarms and resets an armed timer once that time has passed.
 */
package unnamed;

import android.os.SystemClock;

public class TimeoutTimer {

    private long startedAtMillis;
    /**
     * The default is 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes.
     */
    public long timeoutMillis = 30 * 60 * 1000;
    public boolean armed;

    public void reset() {
        startedAtMillis = 0;
    }

    public long getStartedAtMillis() {
        return startedAtMillis;
    }

    public void start() {
        startedAtMillis = SystemClock.elapsedRealtime();
    }

    public boolean isExpired() {
        // A start time of zero means not started, so a timer that was never started or has been
        // reset never expires.
        if (startedAtMillis <= 0) {
            return false;
        }
        return SystemClock.elapsedRealtime() - startedAtMillis > timeoutMillis;
    }

    public void checkTimeout() {
        if (armed && isExpired()) {
            armed = false;
            reset();
        }
    }
}
