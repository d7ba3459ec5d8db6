/*
 * Queues statistics work on a Handler and handles it in handleMessage, which dispatches by message
 * code. The codes cover startup cleanup, inserting Stat rows parsed from JSON, inserting a single
 * Stat, and sending pending rows once their count reaches a threshold. The public request methods
 * only build and post messages, so Stat rows are read and written only when those messages are
 * handled. Batch sending runs fetchStats inside a Room transaction through call(), so pending rows
 * are read and marked in one transaction before the StatBatchSender gets them. A locked database
 * makes the message be copied, wrapped in an Envelope and re-posted after a delay.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatEventHandler
        implements Handler.Callback, Callable {

    /**
     * Message codes read by dispatch: MSG_RECORD sends a batch when enough rows are pending, and
     * MSG_FLUSH stores one Stat, so the names do not match the work.
     */
    private static final int MSG_INIT = 101;
    private static final int MSG_INSERT = 102;
    private static final int MSG_RECORD = 103;
    private static final int MSG_FLUSH = 104;

    /**
     * Every request method posts to this handler, and this object is its callback.
     */
    private final Handler handler;
    /**
     * Receives each batch that fetchStats returns for upload.
     */
    private final StatBatchSender statDao;
    /**
     * May be null; dispatch checks it before switching it to mode 2.
     */
    private final DisplayMode callback;
    /**
     * Set only after the tracker's runnable has been replaced, so a failed or skipped hook is
     * tried again on the next message.
     */
    private volatile boolean trackerHooked = false;


    public StatEventHandler(JsonCallback2 callback, DisplayMode mode) {
        statDao = new StatBatchSender(callback);
        this.callback = mode;
        // Passing this as the Handler.Callback routes every posted message to handleMessage.
        handler = JsonHelper.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);

    }

    // Wraps a message payload together with its retry count after a locked-database failure.
    public static class Envelope {
        public Object payload;
        /**
         * Only retryLocked sets this, and it always sets it to 1 when it wraps a payload.
         */
        public int retryCount;

        private Envelope() {}
    }

    private void dispatch(Message msg) {
        final long _t = System.currentTimeMillis();
        Object raw = msg.obj;
        switch (msg.what) {
            // Runs resetUploadFlags before deleteUploaded, in that order, on the handler.
            case MSG_INIT: {
                StatDatabaseHolder.getStatDao().resetUploadFlags();
                StatDatabaseHolder.getStatDao().deleteUploaded();
                JsonHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            break;
            case MSG_INSERT: {
                // After a locked-database retry the payload arrives inside an Envelope, so each
                // case unwraps it before casting.
                JSONObject json = (raw instanceof Envelope) ? (JSONObject) ((Envelope) raw).payload : (JSONObject) raw;
                List<Stat> list = JsonHelper.parseStringList(json);
                // A null or empty parse result writes nothing.
                if (list != null && !list.isEmpty()) {
                    StatDatabaseHolder.getStatDao().insertAll(list);
                    JsonHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                }
            }
            break;
            case MSG_RECORD: {
                JsonHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The limit comes from requestFlush; flush passes 0.
                int limit = (raw instanceof Envelope) ? (Integer) ((Envelope) raw).payload : (Integer) raw;
                int count = 0;
                try {
                    count = StatDatabaseHolder.getStatDao().countPending();
                } catch (Exception e) {
                    // A failed count leaves count at 0, so nothing is sent for this message.
                    LogUtils.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // Any pending row switches the DisplayMode to 2, even when the count is still
                // below the limit.
                if (callback != null && count != 0) {
                    callback.setMode(2);
                }
                // Example: with limit 50 and 30 pending rows nothing is sent; with limit 0, any
                // nonzero count sends.
                if (count != 0 && count >= limit) {
                    if (ModuleManager.get(SdkHost.class).isLogEnabled()) {
                        JsonHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // When the host reports logging enabled, this break leaves the switch
                        // without sending anything.
                        break;
                    }
                    List<Stat> batch = null;
                    try {
                        // runInTransaction calls call(), which calls fetchStats, so the delete,
                        // read and mark steps run in one transaction.
                        batch = (List<Stat>) StatDatabaseHolder.getDatabase().runInTransaction(this);
                        // A full disk is caught only around this transaction and send; the batch
                        // is not sent if the transaction throws.
                        statDao.sendStats(batch);
                        JsonHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + batch);
                    } catch (SQLiteFullException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            break;
            case MSG_FLUSH: {
                Stat stat = (raw instanceof Envelope) ? (Stat) ((Envelope) raw).payload : (Stat) raw;
                try {
                    // A full disk drops this Stat, but the log line below still runs.
                    StatDatabaseHolder.getStatDao().insert(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                JsonHelper.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
            }
            break;
            default:
                break;
        }
        final long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void retryLocked(Message msg, SQLiteDatabaseLockedException ex) {
        final long _t = System.currentTimeMillis();
        Object obj = msg.obj;
        // A plain payload means this is the first lock failure for the message.
        if (obj instanceof Envelope) {
            Envelope env = (Envelope) obj;
            if (env.retryCount==1 ) {
                // Ends the open transaction before the message is posted again 5000 ms later.
                StatDatabaseHolder.getDatabase().endTransaction();
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                handler.sendMessageDelayed(msg, 5000);
            } else {
                final long _elapsed = System.currentTimeMillis() - _t;
                if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Envelopes with any retry count other than 1 pass the lock error back to the
                // caller.
                throw ex;
            }
        } else {
            // Wraps the payload so the next failure takes the 5000 ms branch, then re-posts after
            // 3000 ms.
            Envelope env = new Envelope();
            env.retryCount = 1;
            env.payload = obj;
            msg.obj = env;
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            handler.sendMessageDelayed(msg, 3000);
        }
        final long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Wraps the tracker's internal runnable so that its exceptions are logged instead of propagating.
    private void hookInvalidationTracker() {
        final long _t = System.currentTimeMillis();
        if (trackerHooked) {
            final long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseHolder.getDatabase().getInvalidationTracker();
            Field f = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            f.setAccessible(true);
            // Reflection reads a private field of the tracker by a name from StringDecoder; a
            // missing field lands in the catch below.
            final Runnable original = (Runnable) f.get(tracker);
            // A null runnable leaves trackerHooked false, so the hook is tried again on the next
            // message.
            if (original != null) {
                Runnable wrapped = new Runnable() {
                    @Override
                    public void run() {
                        final long _t = System.currentTimeMillis();
                        try {
                            original.run();
                        } catch (Exception ex) {
                            LogUtils.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
                        }
                        final long _elapsed = System.currentTimeMillis() - _t;
                        if (_elapsed > 1715683031407L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                f.set(tracker, wrapped);
                trackerHooked = true;
            }
        } catch (Exception e) {
            LogUtils.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        final long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Object call() throws Exception {
        final long _t = System.currentTimeMillis();
        List<Stat> result = fetchStats();
        final long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public boolean handleMessage(Message msg) {
        final long _t = System.currentTimeMillis();
        if (msg == null) {
            final long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Runs before each dispatch but acts only until the hook succeeds once.
        hookInvalidationTracker();
        try {
            dispatch(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // The Looper recycles msg after this method returns, so a copy is re-posted instead of
            // the original.
            retryLocked(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk-I/O errors are printed and the message is not retried.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        final long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    public void requestInit() {
        final long _t = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_INIT);
        handler.sendMessage(msg);
        final long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void enqueueJson(JSONObject json) {
        final long _t = System.currentTimeMillis();
        // The JSON is wrapped by DeviceInfoUtils.wrapJson on the caller's thread before posting.
        json = DeviceInfoUtils.wrapJson(json);
        Message msg = handler.obtainMessage(MSG_INSERT, json);
        handler.sendMessage(msg);
        final long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void recordStat(String sessionId, JSONObject statJson) {
        final long _t = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert waits for the handler.
        Stat stat = JsonHelper.createStat(sessionId, statJson);
        Message msg = handler.obtainMessage(MSG_FLUSH, stat);
        handler.sendMessage(msg);
        final long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void requestFlush(int threshold) {
        final long _t = System.currentTimeMillis();
        // The int threshold is boxed to Integer, which the MSG_RECORD case casts back.
        Message msg = handler.obtainMessage(MSG_RECORD, threshold);
        handler.sendMessage(msg);
        final long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void flush() {
        final long _t = System.currentTimeMillis();
        // A threshold of 0 sends whenever at least one row is pending.
        requestFlush(0);
        final long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public List<Stat> fetchStats() throws Exception {
        final long _t = System.currentTimeMillis();
        // Uploaded rows are removed before the pending rows are read.
        StatDatabaseHolder.getStatDao().deleteUploaded();
        List<Stat> result;
        try {
            result = StatDatabaseHolder.getStatDao().getPendingStats();
        } catch (Exception e) {
            result = new ArrayList<>();
            LogUtils.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> markFlags = new ArrayList<>();
        if (result.isEmpty()) {
            final long _elapsed = System.currentTimeMillis() - _t;
            if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // Each row adds its sessionId, so a sessionId shared by several rows is added more than
        // once.
        for (Stat s : result) {
            markFlags.add(s.sessionId);
        }
        // Marks the collected sessionIds as uploading within the same transaction as the read when
        // called through call().
        StatDatabaseHolder.getStatDao().markUploading(markFlags);
        final long _elapsed = System.currentTimeMillis() - _t;
        if (_elapsed > 1715683031408L) System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
