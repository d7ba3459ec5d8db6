/*
 * Turns log calls into LogRecord objects and sends each one to logHandler as a message with what =
 * 1. Records are taken from a static linked free list guarded by LogRecord.poolLock, and a new one
 * is allocated only when that list is empty. isLoggable compares a level with levelThreshold, but
 * log and enqueueLog do not consult it. clearLogFiles is a separate helper that deletes filtered
 * files from two directories.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.ad.android.alog.Alog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Logger5 {
    /**
     * Levels at or above this value pass isLoggable: with 3, level 3 passes and level 2 does not.
     * The tag is not looked at.
     */
    public static int levelThreshold = 3;
    public static HandlerThread logThread;
    public static Handler logHandler;
    public static LogWriter writer;
    public static volatile List<LogListener> listeners = new ArrayList<>();
    public static Alog alog = null;
    public static ArrayList<WeakReference<Alog>> alogRefs = new ArrayList<>();
    public static long mainThreadId = -1L;
    public static boolean initialized = false;
    public static Object lock = new Object();

    public static boolean isLoggable(int level, String tag) {
        return level >= levelThreshold;
    }

    public static void log(int level, String tag, String msg) {
        enqueueLog(level, tag, msg, null, null, null);
    }

    /**
     * mainThreadId is taken from Process.myTid() on the first call and then kept, so every record
     * carries that id. logHandler must be assigned before the first call, because sendMessage is
     * called on it directly.
     */
    public static void enqueueLog(int level, String tag, String msg, Throwable t, com.pangrowth.adclog.t.a extraInfo, Object args) {
        if (mainThreadId == -1) {
            mainThreadId = android.os.Process.myTid();
        }
        // reuse a pooled record when one is available
        LogRecord record;
        // Pops the list head under poolLock so that two threads cannot take the same record;
        // clearing next detaches the reused record from the rest of the pool.
        synchronized (LogRecord.poolLock) {
            record = LogRecord.poolHead;
            if (record != null) {
                LogRecord.poolHead = record.next;
                record.next = null;
                LogRecord.poolSize--;
            }
        }
        if (record == null) {
            record = new LogRecord();
        }
        record.level = level;
        record.tag = tag;
        record.message = msg;
        record.throwable = t;
        record.extraInfo = null;
        record.args = null;
        record.threadId = mainThreadId;
        record.timestamp = System.currentTimeMillis();
        Message message = Message.obtain();
        message.what = 1;
        message.obj = record;
        logHandler.sendMessage(message);
    }

    /**
     * Mutable log entry; the static poolHead and poolSize and the per-record next link form the
     * shared free list, which enqueueLog touches only while holding poolLock.
     */
    public static class LogRecord {
        public static final Object poolLock = new Object();
        public static LogRecord poolHead = null;
        public static int poolSize = 0;
        public int level;
        public String tag;
        public String message;
        public Throwable throwable;
        public com.pangrowth.adclog.t.a extraInfo = null;
        public Object args;
        public long threadId;
        public long timestamp;
        public LogRecord next;
    }

    /**
     * A missing directory or a null listing is skipped, and a failed delete raises nothing because
     * its result is ignored.
     */
    public static void clearLogFiles(String logDir, String dumpFileDir) {
        File dir = new File(logDir);
        if (dir.exists()) {
            File[] files = dir.listFiles(new LogCacheFilter());
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
        File dumpFileDir1 = new File(dumpFileDir);
        if (dumpFileDir1.exists()) {
            File[] files = dumpFileDir1.listFiles(new HotFileFilter());
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }


}
