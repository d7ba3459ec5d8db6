/*
 * Gathers memory figures for the current process into one text summary, and separately dismisses
 * the soft keyboard for an activity. The constructor resolves an ActivityManager, this process's
 * id and a reflected method that takes an int array. getMemorySummary calls that method through
 * getMemoryInfo, then appends runtime heap and native heap figures. Setup failures are swallowed,
 * so later steps check for null and yield null instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryReporter {
    private Method processMemoryInfoMethod = null;
    private ActivityManager activityManager = null;
    /**
     * Holds only this process's id, the single argument passed to the reflected method.
     */
    private int[] pids = null;

    public MemoryReporter(Context context)  {

        try {
            this.activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.pids = new int[]{android.os.Process.myPid()};
            // Looked up reflectively; stays null if unavailable
            this.processMemoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int[].class);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first entry of the array the reflected call yields, matching the single pid
     * passed in. A method that was never found, or any invocation failure, gives null.
     */
    private Debug.MemoryInfo getMemoryInfo()  {
        if (this.processMemoryInfoMethod != null) {
            try {
                return ((Debug.MemoryInfo[]) this.processMemoryInfoMethod.invoke(this.activityManager, new Object[]{this.pids}))[0];
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    public String getMemorySummary()  {
        // Stays null, and is returned as null, when no memory info could be obtained.
        String stats = null;

        Debug.MemoryInfo memoryInfo = getMemoryInfo();

        if (memoryInfo != null) {
            stats = StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.dalvikSharedDirty +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.dalvikPrivateDirty +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.nativePss +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.nativeSharedDirty +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.nativePrivateDirty +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + memoryInfo.otherPss +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    memoryInfo.otherPrivateDirty +
                    StringDecoder.decode(new byte[]{}, new byte[]{});

            // The Java heap figures come from the runtime, not from the memory info above.
            long total = Runtime.getRuntime().totalMemory();
            long free = Runtime.getRuntime().freeMemory();

            // Total and used are divided by 1024 twice, giving megabytes: 8388608 bytes prints as
            // 8.0. Free, below, is divided only once, so it is in kilobytes.
            stats += (StringDecoder.decode(new byte[]{}, new byte[]{}) + total / 1024f / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            stats += (StringDecoder.decode(new byte[]{}, new byte[]{}) + (total - free) / 1024f / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{}));
            stats += (StringDecoder.decode(new byte[]{}, new byte[]{}) + free / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Shifting right by 10 turns bytes into kilobytes: 2097152 >> 10 = 2048.
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() >> 10;
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;
            stats += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize;
            stats += StringDecoder.decode(new byte[]{}, new byte[]{})
                    + nativeHeapAllocatedSize;
            stats += StringDecoder.decode(new byte[]{}, new byte[]{})
                    + nativeHeapFreeSize +
                    StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return stats;
    }

    public static void hideKeyboard(Activity currentActivity)  {
        if (currentActivity == null) { return;}
        // The counter is pre-incremented and compared with 5, so the body runs for i = 1 to 4,
        // giving at most four attempts.
        for (int i = 0; ++i != 5; ) {
            try {
                InputMethodManager inputManager = (InputMethodManager) currentActivity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (inputManager != null) {

                    // getMethod throws rather than returning null when no such method exists, and
                    // the catch below turns that into another attempt.
                    Method m = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), IBinder.class);
                    if (m != null) {
                        m.invoke(inputManager, currentActivity.getWindow().getDecorView().getWindowToken());
                    }
                    // Clears a reference held by the input manager via reflection
                    Field f = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (f != null) {
                        f.setAccessible(true);
                        f.set(inputManager, null);
                        // The loop ends only after the field has been cleared; an exception at any
                        // earlier step starts the next attempt.
                        break;
                    }
                }

            } catch (Exception ignored) {
            }
        }

    }
}
