/*
 * Gates debug and error output to Android's Log behind one static switch, and adds to each tag the
 * file name and line number of the code that called into this class. The message-only methods pass
 * a fixed decoded tag to their tag-taking counterparts. Those check the switch, build the final
 * tag through buildTag and getCallerElement, and write through Log.d or Log.e. The error-to-file
 * variants also show the message as a toast while enabled. Every method times its own body with
 * System.currentTimeMillis.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogUtil {

    /**
     * Throws so that no instance can be made, even through reflection; the class is used only
     * through its static members.
     */
    private LogUtil() {
        throw new RuntimeException(LogUtil.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shared by all callers and false by default, so nothing reaches Log.d, Log.e or a toast until
     * setEnabled(true) runs.
     */
    private static boolean enabled;

    public static boolean isEnabled() {
        long end = 0;
        long start = 0;
        // The start/end pair, repeated in every method, feeds only the threshold check below and
        // never changes the result.
        start = System.currentTimeMillis();
        boolean result = enabled;
        end = System.currentTimeMillis();
        // Prints the elapsed milliseconds and a decoded suffix to standard output only when end
        // minus start exceeds this constant.
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setEnabled(boolean enabled) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        LogUtil.enabled = enabled;
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the message under a fixed decoded tag, so whether it appears still depends on enabled.
     */
    public static void logDebugMessage(String message) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logDebugWithTag(String tag, String message) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        // Returns before building the tag, so a disabled logger also skips the stack walk in
        // getCallerElement.
        if (!enabled) {
            end = System.currentTimeMillis();
            if (end - start > 1715683038701L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The frame that buildTag reports is the first one outside LogUtil, such as the activity
        // that called logDebugMessage, not this method.
        Log.d(buildTag(tag), message);
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the message to logWarnWithTag under a fixed decoded tag.
     */
    public static void logWarnMessage(String message) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        logWarnWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarnWithTag(String tag, String message) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the message to logInfo under a fixed decoded tag.
     */
    public static void logInfoMessage(String message) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as logErrorWithTag, with a fixed decoded tag.
     */
    public static void logErrorMessage(String message) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logErrorWithTag(String tag, String message) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        if (!enabled) {
            end = System.currentTimeMillis();
            if (end - start > 1715683038701L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Log.e(buildTag(tag), message);
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * While enabled, shows the message as a toast on the application from AppCore and then logs it
     * with Log.e under a fixed decoded tag. While disabled, neither happens, because
     * logErrorWithTag checks the switch too.
     */
    public static void logErrorToFile(String message) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        if (enabled) {
            ToastUtils2.showToast(AppCore.getApplication(), message);
        }
        logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same two steps as logErrorToFile, with the caller's tag passed on to buildTag.
     */
    public static void logErrorToFileWithTag(String tag, String message) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        if (enabled) {
            ToastUtils2.showToast(AppCore.getApplication(), message);
        }
        logErrorWithTag(tag, message);
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs a non-null Throwable while enabled, because e.getMessage() is called without a check.
     */
    public static void logException(String tag, Throwable e) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        if (!enabled) {
            end = System.currentTimeMillis();
            if (end - start > 1715683038701L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats null and "" alike. An exception without a message therefore
        // goes to printStackTrace instead of Log.e. One with a message logs only that text, with
        // no stack trace.
        if (TextUtils.isEmpty(e.getMessage())) {
            e.printStackTrace();
        } else {
            Log.e(buildTag(tag), e.getMessage());
        }
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logThrowableWithTag(String tag, Throwable throwable) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfo(String tag, String message) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to logException with a fixed decoded tag, so the same enabled check and non-null
     * rule apply.
     */
    public static void logExceptionTimed(Throwable e) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the throwable to logThrowableWithTag under a fixed decoded tag.
     */
    public static void logWarningTimed(Throwable e) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        logThrowableWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Prefixes the tag if needed and appends the caller's file name and line number.
    @NonNull
    private static String buildTag(@Nullable String tag) {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        // A null or empty tag is replaced by a fixed decoded one. A non-empty tag that already
        // starts with the decoded prefix is kept as is; any other gets two decoded pieces put in
        // front of it.
        if (tag == null || tag.length() == 0) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{})
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(tag);
        }
        // When no caller frame is found, the tag is returned without file and line.
        StackTraceElement caller = getCallerElement();
        if (caller != null) {
            tag = tag.concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(caller.getFileName())
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .concat(String.valueOf(caller.getLineNumber()))
                    .concat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    // Returns the first stack frame that follows the frames of this class.
    @Nullable
    private static StackTraceElement getCallerElement() {
        long end = 0;
        long start = 0;
        start = System.currentTimeMillis();
        // Records whether the previous frame belonged to LogUtil, so only a frame directly after a
        // LogUtil frame can be returned.
        boolean logUtilFound = false;
        // Take the frames Thread.getStackTrace, LogUtil.getCallerElement, LogUtil.buildTag,
        // LogUtil.logDebugWithTag, LogUtil.logDebugMessage, MainActivity.onCreate. The first frame
        // is passed over because the flag is still false, and the LogUtil frames set the flag.
        // MainActivity.onCreate is then returned.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String logUtilClassName = LogUtil.class.getName();
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            boolean isLogUtilElement = stackTraceElement.getClassName().equals(logUtilClassName);
            if (logUtilFound && !isLogUtilElement) {
                end = System.currentTimeMillis();
                if (end - start > 1715683038701L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stackTraceElement;
            }
            logUtilFound = isLogUtilElement;
        }
        end = System.currentTimeMillis();
        if (end - start > 1715683038701L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when no frame follows a LogUtil frame, for example when the LogUtil frames end
        // the array.
        return null;
    }
}
