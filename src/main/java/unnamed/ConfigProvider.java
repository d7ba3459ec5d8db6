/*
 * Gets the DebugModelManager for the context, calls clear() on it and returns whatever clear()
 * returns; the elapsed time is printed only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class ConfigProvider {

    public static DebugModelManager getConfig(Context context) {
        long startTime = System.currentTimeMillis();
        DebugModelManager result = DebugModelManager.getInstance(context).clear();
        long endTime = System.currentTimeMillis();
        long threshold = 1715683032027L;
        if (endTime - startTime > threshold) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
