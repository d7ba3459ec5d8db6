/*
 * Static Android logging facade with two independent paths. The format-based methods (logError,
 * logWarning, logInfo and the others) go through println, gated by logEnabled (logDebug also needs
 * debugEnabled), and use ImageDisplayer.EMPTY as the tag. The tag-based methods (warn, info,
 * debug, verbose and their variants) first ask isLoggable, which needs debugEnabled and a
 * LogFilter check, then prefix the tag, may split long text into 4000-character pieces and may
 * append a line to a file through FileUtils8. Most tag-based methods also time themselves and
 * print the elapsed milliseconds with a decoded suffix to System.out when that exceeds a fixed
 * constant.
 */
package unnamed;

import android.util.Log;
import java.io.PrintStream;
import androidx.annotation.Nullable;
import android.text.TextUtils;

public final class Logger4 {

    private static final String EMPTY_PREFIX = "";
    /**
     * Master switch for the println path only; the tag-based methods never read it.
     */
    private static volatile boolean logEnabled = true;
    /**
     * Off by default, so logDebug and every isLoggable-gated method stay silent until
     * setDebugEnabled(true) is called.
     */
    private static volatile boolean debugEnabled = false;

    private Logger4() {
    }

    /**
     * Turns on logDebug and all tag-based methods; logDebug still needs logEnabled as well.
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Affects only the println-based methods.
     */
    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Hands the throwable to println at ERROR level along with the message formatted from args.
     */
    public static void logErrorWithThrowable(Throwable throwable, String format, Object... args) {
        println(Log.ERROR, throwable, format, args);
    }

    /**
     * Equivalent to setLogEnabled(false).
     */
    @Deprecated
    public static void disableLogging() {
        setLogEnabled(false);
    }

    @Deprecated
    public static void enableLogging() {
        setLogEnabled(true);
    }

    /**
     * Passes a null format and no args, so println takes the text from the throwable's own
     * message.
     */
    public static void logError(Throwable throwable) {
        println(Log.ERROR, throwable, null);
    }

    public static void logWarning(String format, Object... args) {
        println(Log.WARN, null, format, args);
    }

    public static void logErrorMessage(String format, Object... args) {
        println(Log.ERROR, null, format, args);
    }

    /**
     * Formatting is applied only when args are present, so a pattern containing % signs with no
     * args is logged as written; a pattern that does not match its args makes String.format throw,
     * and nothing here catches it.
     */
    private static void println(int level, Throwable throwable, String format, Object... args) {
        if (!logEnabled) {
            return;
        }
        if (args.length > 0) {
            format = String.format(format, args);
        }
        if (throwable != null) {
            // Uses the formatted text when present, otherwise the throwable's message, which may
            // itself be null.
            String message = format == null ? throwable.getMessage() : format;
            format = String.format(EMPTY_PREFIX, message, Log.getStackTraceString(throwable));
        }
        Log.println(level, ImageDisplayer.EMPTY, format);
    }

    /**
     * Checks debugEnabled before println, which then also checks logEnabled, so both must be true
     * for output.
     */
    public static void logDebug(String format, Object... args) {
        if (debugEnabled) {
            println(Log.DEBUG, null, format, args);
        }
    }

    /**
     * INFO level through println; gated only by logEnabled.
     */
    public static void logInfo(String format, Object... args) {
        println(Log.INFO, null, format, args);
    }

    /**
     * prefixTag returns a tag unchanged when it already starts with this decoded value.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Together with MAX_CHUNK_LENGTH bounds the chunking loops; because the loops compare the
     * counter with <=, a cap of 4 allows five full pieces before the remainder.
     */
    public static final int MAX_CHUNK_COUNT = 4;
    public static final int MAX_CHUNK_LENGTH = 4000;

    /**
     * Logs at WARN only when isLoggable passes; a null message returns early with only the timing
     * check, and there is no chunking, so Log.w receives the full text.
     */
    public static void warn(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            str = prefixTag(str);
            if (str2 == null) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                // Prints the elapsed milliseconds plus a decoded suffix to System.out only when
                // the difference exceeds this fixed constant; the same check closes most methods
                // in this class.
                if (currentTimeMillis3 > 1715683031479L) {
                    PrintStream printStream = System.out;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(currentTimeMillis3);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream.println(stringBuilder.toString());
                }
                return;
            }
            Log.w(str, str2);
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1715683031479L) {
            PrintStream printStream2 = System.out;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(currentTimeMillis5);
            stringBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream2.println(stringBuilder2.toString());
        }
    }

    /**
     * Three cases: an empty or null tag is replaced by a decoded default, a tag already starting
     * with TAG_PREFIX is returned unchanged, and any other tag gets a decoded string prepended.
     * Each branch runs its own timing check before returning.
     */
    private static String prefixTag(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715683031479L) {
                PrintStream printStream = System.out;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(currentTimeMillis3);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                printStream.println(stringBuilder.toString());
            }
            return str;
        } else if (str.startsWith(TAG_PREFIX)) {
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1715683031479L) {
                PrintStream printStream2 = System.out;
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(currentTimeMillis5);
                stringBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                printStream2.println(stringBuilder2.toString());
            }
            return str;
        } else {
            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1715683031479L) {
                PrintStream printStream3 = System.out;
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append(currentTimeMillis7);
                stringBuilder3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                printStream3.println(stringBuilder3.toString());
            }
            return str;
        }
    }

    /**
     * infoPersist without the file write.
     */
    public static void info(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        infoPersist(str, str2, false);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683031478L) {
            PrintStream printStream = System.out;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(currentTimeMillis3);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(stringBuilder.toString());
        }
    }


    /**
     * Logs at INFO after isLoggable and prefixTag, chunking long text, and when z is true also
     * appends one line ending in CRLF to a file via FileUtils8.appendTextAsync. Only the text left
     * after chunking reaches the file, because str2 is shortened inside the loop.
     */
    public static void infoPersist(String str, String str2, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            String prefixTag = prefixTag(str);
            if (str2 == null) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1715683031478L) {
                    PrintStream printStream = System.out;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(currentTimeMillis3);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream.println(stringBuilder.toString());
                }
                return;
            }
            // Long messages go out in chunks, up to a fixed number of them
            if (str2.length() > MAX_CHUNK_LENGTH) {
                // Worked example: a 25,000-character message logs five 4000-character pieces (i
                // from 0 to 4), stops once i reaches 5, and the call below then logs the remaining
                // 5000 characters in one piece, even though that is longer than MAX_CHUNK_LENGTH.
                int i = 0;
                while (str2.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT) {
                    Log.i(prefixTag, str2.substring(0, MAX_CHUNK_LENGTH));
                    str2 = str2.substring(MAX_CHUNK_LENGTH);
                    i++;
                }
            }
            // Always logs what remains: the whole message when it was short, or the tail left
            // after chunking.
            Log.i(prefixTag, str2);
            if (z) {
                // The line holds the prefixed tag and the remaining text joined by decoded
                // separators; its location is the packageCacheDir field of AppEnvironment.Paths.
                FileUtils8.appendTextAsync(((AppEnvironment.Paths) null).packageCacheDir,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + prefixTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + "\r\n");
            }
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1715683031478L) {
            PrintStream printStream2 = System.out;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(currentTimeMillis5);
            stringBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream2.println(stringBuilder2.toString());
        }
    }

    /**
     * Logs at DEBUG with an optional throwable, which Log.d appends as a stack trace; there is no
     * chunking, so long text goes out in a single call.
     */
    public static void debug(String str, String str2, Throwable th) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            str = prefixTag(str);
            if (str2 == null) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1715683031479L) {
                    PrintStream printStream = System.out;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(currentTimeMillis3);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream.println(stringBuilder.toString());
                }
                return;
            }
            Log.d(str, str2, th);
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1715683031479L) {
            PrintStream printStream2 = System.out;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(currentTimeMillis5);
            stringBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream2.println(stringBuilder2.toString());
        }
    }

    /**
     * Makes five warn calls: two decoded lines, then str2 after a decoded prefix, then two more
     * decoded lines. Each call runs isLoggable and prefixTag on its own.
     */
    public static void warnSections(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683031478L) {
            PrintStream printStream = System.out;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(currentTimeMillis3);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(stringBuilder.toString());
        }
    }

    /**
     * Returns false whenever debugEnabled is off, without consulting LogFilter. When it is on, the
     * result is true exactly when LogFilter.getInstance().isTagEnabled(str) returns false. The
     * check sees the raw tag, because callers run prefixTag only afterwards.
     */
    private static boolean isLoggable(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z;
        if (!debugEnabled) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715683031478L) {
                PrintStream printStream = System.out;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(currentTimeMillis3);
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                printStream.println(stringBuilder.toString());
            }
            return false;
        } else if (!LogFilter.getInstance().isTagEnabled(str)) {
            z = true;
        } else {
            z = false;
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1715683031478L) {
            PrintStream printStream2 = System.out;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(currentTimeMillis5);
            stringBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream2.println(stringBuilder2.toString());
        }
        return z;
    }

    /**
     * Like debugChunks but allows more pieces: the loop runs while i <= MAX_CHUNK_COUNT * 2, so up
     * to nine 4000-character pieces; a 40,000-character message gives nine pieces and then a final
     * 4000-character call.
     */
    public static void debugLarge(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            str = prefixTag(str);
            if (str2 == null) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1715683031478L) {
                    PrintStream printStream = System.out;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(currentTimeMillis3);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream.println(stringBuilder.toString());
                }
                return;
            }
            if (str2.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                while (str2.length() > MAX_CHUNK_LENGTH && i <= MAX_CHUNK_COUNT * 2) {
                    Log.d(str, str2.substring(0, MAX_CHUNK_LENGTH));
                    str2 = str2.substring(MAX_CHUNK_LENGTH);
                    i++;
                }
            }
            Log.d(str, str2);
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1715683031479L) {
            PrintStream printStream2 = System.out;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(currentTimeMillis5);
            stringBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream2.println(stringBuilder2.toString());
        }
    }

    /**
     * VERBOSE counterpart of debugChunks with the same cap of five pieces, written as the literal
     * 4, so changing MAX_CHUNK_COUNT does not affect this loop.
     */
    public static void verbose(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            str = prefixTag(str);
            if (str2 == null) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1715683031479L) {
                    PrintStream printStream = System.out;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(currentTimeMillis3);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream.println(stringBuilder.toString());
                }
                return;
            }
            if (str2.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                while (str2.length() > MAX_CHUNK_LENGTH && i <= 4) {
                    Log.v(str, str2.substring(0, MAX_CHUNK_LENGTH));
                    str2 = str2.substring(MAX_CHUNK_LENGTH);
                    i++;
                }
            }
            Log.v(str, str2);
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1715683031479L) {
            PrintStream printStream2 = System.out;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(currentTimeMillis5);
            stringBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream2.println(stringBuilder2.toString());
        }
    }

    /**
     * Logs at DEBUG in up to five 4000-character pieces plus the remaining tail, with no file
     * output; the loop bound is the literal 4.
     */
    public static void debugChunks(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            str = prefixTag(str);
            if (str2 == null) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1715683031478L) {
                    PrintStream printStream = System.out;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(currentTimeMillis3);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream.println(stringBuilder.toString());
                }
                return;
            }
            if (str2.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                while (str2.length() > MAX_CHUNK_LENGTH && i <= 4) {
                    Log.d(str, str2.substring(0, MAX_CHUNK_LENGTH));
                    str2 = str2.substring(MAX_CHUNK_LENGTH);
                    i++;
                }
            }
            Log.d(str, str2);
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1715683031478L) {
            PrintStream printStream2 = System.out;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(currentTimeMillis5);
            stringBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream2.println(stringBuilder2.toString());
        }
    }

    /**
     * INFO counterpart of warnSections: five info calls, each gated and prefixed separately, with
     * str2 in the middle one.
     */
    public static void infoSections(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        info(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        info(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683031478L) {
            PrintStream printStream = System.out;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(currentTimeMillis3);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(stringBuilder.toString());
        }
    }

    /**
     * Gated by isLoggable. A throwable with no message falls back to printStackTrace on
     * System.err; otherwise only its message is logged through error, which runs isLoggable again.
     * th must not be null once the gate passes.
     */
    public static void logThrowable(String str, Throwable th) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            String message = th.getMessage();
            if (message == null) {
                th.printStackTrace();
            } else {
                error(str, message);
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683031478L) {
            PrintStream printStream = System.out;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(currentTimeMillis3);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(stringBuilder.toString());
        }
    }

    /**
     * Not gated by any switch; it builds a LogFile for the given, possibly null, name and returns
     * it after the timing check.
     */
    public static LogFile createLogger(@Nullable String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogFile logFile = new LogFile(str);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683031479L) {
            PrintStream printStream = System.out;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(currentTimeMillis3);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(stringBuilder.toString());
        }
        return logFile;
    }

    /**
     * Reads the volatile flag once, before the timing check, and returns that value.
     */
    public static boolean isDebugEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = debugEnabled;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683031478L) {
            PrintStream printStream = System.out;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(currentTimeMillis3);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(stringBuilder.toString());
        }
        return z;
    }

    /**
     * errorPersist without the file write.
     */
    public static void error(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        errorPersist(str, str2, false);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683031478L) {
            PrintStream printStream = System.out;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(currentTimeMillis3);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(stringBuilder.toString());
        }
    }

    /**
     * ERROR counterpart of infoPersist but without chunking: Log.e receives the whole message, and
     * when z is true the file line holds the full text as well.
     */
    public static void errorPersist(String str, String str2, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isLoggable(str)) {
            String prefixTag = prefixTag(str);
            if (str2 == null) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1715683031478L) {
                    PrintStream printStream = System.out;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(currentTimeMillis3);
                    stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream.println(stringBuilder.toString());
                }
                return;
            }
            Log.e(prefixTag, str2);
            if (z) {
                FileUtils8.appendTextAsync(((AppEnvironment.Paths) null).packageCacheDir,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + prefixTag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + "\r\n");
            }
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1715683031478L) {
            PrintStream printStream2 = System.out;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(currentTimeMillis5);
            stringBuilder2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream2.println(stringBuilder2.toString());
        }
    }

    /**
     * Two-argument form; passes a null throwable so Log.d prints only the message.
     */
    public static void debug(String str, String str2) {
        debug(str, str2, null);
    }
}
