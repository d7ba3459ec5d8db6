/*
 * Keeps a server-time offset in two static fields. setServerTime records a server timestamp
 * together with the device's monotonic clock, and getServerTime extrapolates from that pair,
 * falling back to the local wall clock until the first sync. isSameSlot does not touch that state;
 * it sorts two epoch times into days that roll over at 16:00 UTC.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * 全局时间校准
 */
public class ServerTime {
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    /**
     * Integer.MIN_VALUE, widened to long, marks "never synced"; a server time equal to that value
     * would also read as unsynced.
     */
    private static long serverTimeMillis = Integer.MIN_VALUE;
    /**
     * elapsedRealtime reading taken at the moment serverTimeMillis was stored.
     */
    private static long elapsedAtSync = Integer.MIN_VALUE;

    /**
     * 判断两个时间是否属于同一天（UTC 16 点起算入下一天）
     *
     * @param celeryMillis  第一个时间
     * @param celeryMillis1 第二个时间
     * @return 属于同一天时返回 true
     */
    public static boolean isSameSlot(long celeryMillis, long celeryMillis1) {
        long celeryMillis2 = System.currentTimeMillis();
        // Integer division floors each non-negative time to 00:00 UTC of its epoch day.
        long day1 = celeryMillis / DAY_MILLIS * DAY_MILLIS;
        long day2 = celeryMillis1 / DAY_MILLIS * DAY_MILLIS;
        // Times from 16:00 UTC onward count as the next day: day D at 16:00 and day D+1 at 10:00
        // both map to D+1 and compare equal, while day D at 15:59 maps to D.
        long hour1 = celeryMillis % DAY_MILLIS / HOUR_MILLIS >= 16 ? day1 + DAY_MILLIS : day1;
        long hour2 = celeryMillis1 % DAY_MILLIS / HOUR_MILLIS >= 16 ? day2 + DAY_MILLIS : day2;
        boolean output = hour1 == hour2;
        long celeryMillis3 = System.currentTimeMillis() - celeryMillis2;
        if (celeryMillis3 > 1715683031475L) {
            System.out.println(celeryMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * 保存当前校准时间
     *
     * @param celeryMillis 校准时间
     */
    public static void setServerTime(long celeryMillis) {
        long celeryMillis1 = System.currentTimeMillis();
        serverTimeMillis = celeryMillis;
        // elapsedRealtime counts since boot, including sleep, and ignores wall-clock changes, so
        // later reads advance without relying on the device clock.
        elapsedAtSync = SystemClock.elapsedRealtime();
        long celeryMillis2 = System.currentTimeMillis() - celeryMillis1;
        if (celeryMillis2 > 1715683031475L) {
            System.out.println(celeryMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 返回校准后的时间，未校准时返回本机时间
     */
    public static long getServerTime() {
        long celeryMillis = System.currentTimeMillis();
        // A sentinel in either field means setServerTime has not run yet, so the device wall clock
        // is returned unchanged.
        if (serverTimeMillis == Integer.MIN_VALUE || elapsedAtSync == Integer.MIN_VALUE) {
            long output = System.currentTimeMillis();
            long celeryMillis1 = System.currentTimeMillis() - celeryMillis;
            if (celeryMillis1 > 1715683031475L) {
                System.out.println(celeryMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return output;
        } else {
            // Example: synced to 1,000,000 when elapsedRealtime read 5,000; a later read at 8,000
            // returns 1,003,000.
            long elapsedSinceSync = SystemClock.elapsedRealtime() - elapsedAtSync;
            long output = serverTimeMillis + elapsedSinceSync;
            long celeryMillis2 = System.currentTimeMillis() - celeryMillis;
            if (celeryMillis2 > 1715683031475L) {
                System.out.println(celeryMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return output;
        }
    }
}
