/*
 * Static helpers for random identifiers. One hashes the host application's device id together with
 * a random UUID and two clock readings. The other returns a random nine-digit integer.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

/**
 * Generates random identifiers.
 */
public final class IdUtils {
    /**
     * Hashes the device id together with a random UUID and the current time.
     * @return hashed identifier
     */
    public static String createUniqueId() {
        long startTime = System.currentTimeMillis();
        String deviceId = "";
        // Any failure while reading the device id is swallowed, so the id stays empty and the hash
        // depends only on the UUID and the clocks.
        try {
            deviceId = DeviceInfo4.getDeviceId(ModuleManager.get(SdkHost.class).getApplication());
        } catch (Exception e) {
        }
        String uuid = UUID.randomUUID().toString();
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        // Adding wall-clock millis and elapsed-realtime nanos to the UUID makes repeated calls on
        // the same device produce different input strings.
        String uniqueString = deviceId + uuid + currentTimeMillis + elapsedNanos;
        String result = HashUtil.hashString(uniqueString);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715683031475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Random nine-digit number.
     * @return number from 100000000 up to 999999998
     */
    public static int randomNumericId() {
        long startTime = System.currentTimeMillis();
        // Each call seeds a new generator from nanoTime instead of sharing one instance.
        Random random = new Random(System.nanoTime());
        int min = 100000000;
        int max = 999999999;
        // nextInt(899999999) returns 0 to 899999998, so adding min gives 100000000 to 999999998.
        // The value 999999999 is never returned.
        int result = random.nextInt(max - min) + min;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1715683031475L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
