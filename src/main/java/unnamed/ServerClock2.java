/*
 * Lazily created singleton that gives time aligned with a server. setServerTime stores the gap
 * between a server timestamp and the monotonic elapsedRealtime clock, and getServerTime adds that
 * gap back, so later readings ignore changes to the device wall clock. Until a value is set, the
 * local wall clock is returned.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 服务器时间
 */
public class ServerClock2 {

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile ServerClock2 instance = null;

    private long timeOffset;

    private boolean hasOffset;

    private ServerClock2() {
    }

    public static ServerClock2 getInstance() {
        if (instance == null) {
            synchronized (ServerClock2.class) {
                if (instance == null) {
                    instance = new ServerClock2();
                }
            }
        }
        return instance;
    }

    /**
     * 返回当前服务器的时间
     * <p>
     * 如果没有设置过服务器时间，返回手机上的本地时间
     */
    public synchronized long getServerTime() {
        if (!hasOffset) {
            return System.currentTimeMillis();
        }
        // Example: setting 1,000,000 while elapsedRealtime is 400 stores an offset of 999,600.
        // When elapsedRealtime later reaches 650, this returns 1,000,250.
        return timeOffset + SystemClock.elapsedRealtime();
    }

    /**
     * 设置当前服务器时间
     */
    public synchronized long setServerTime(long serverTime) {
        timeOffset = serverTime - SystemClock.elapsedRealtime();
        hasOffset = true;
        return serverTime;
    }

}
