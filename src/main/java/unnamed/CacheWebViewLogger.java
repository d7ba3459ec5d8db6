/*
 * Static helpers that write debug messages to Android's log under a fixed tag, optionally gated by
 * a caller-supplied flag.
 */
package unnamed;

import android.util.Log;

public class CacheWebViewLogger {

   private static final String TAG = "CacheWebView";

   /**
    * 按开关输出调试日志
    *
    * @param message 调试日志
    */
   public static void logDebugIf(String message, boolean enableDebugLog) {
       if (enableDebugLog) {
           logDebug(message);
       }
   }

   /**
    * 输出调试日志
    *
    * @param message 调试日志
    */
   public static void logDebug(String message) {
      Log.d(TAG, message);
   }
}
