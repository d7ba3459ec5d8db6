/*
 * Takes log records posted to a Looper and writes them through the shared writer in Logger5.alog.
 * A message with what 1 carries a pooled Logger5.LogRecord. Its text is built from the message,
 * the throwable or the typed args and handed to the writer, and the record is then wiped and
 * pushed back onto the LogRecord free list. A message with what 2 carries no record and only calls
 * li1llI1ll on the writer. Because records are reused, nothing may keep a reference to one after
 * handleMessage returns.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ad.android.alog.Alog;

public class LogHandler extends Handler {
    public LogHandler(Looper looper) {
        super(looper);
    }


    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Object msgObj = msg.obj;
            // The instanceof test also rejects a null obj. A message whose obj is of any other
            // type is dropped without touching the pool.
            if (msgObj != null && msgObj instanceof Logger5.LogRecord) {
                Logger5.LogRecord record = (Logger5.LogRecord) msg.obj;
                // Alog levels are offset by two from the record's level
                int alogLevel = record.level - 2;
                String formattedMessage;
                // Without extraInfo, the text is the message alone, or the message, a newline and
                // the throwable's text. A null message with a throwable yields just the
                // throwable's text.
                if (record.extraInfo == null) {
                    if (record.throwable == null) {
                        formattedMessage = record.message;
                    } else {
                        formattedMessage = (record.message == null ? "" : record.message + "\n") + IoUtils.throwableToString(record.throwable);
                    }
                } else {
                    com.pangrowth.adclog.t.a extraType = record.extraInfo;
                    // BORDER and JSON pass the message text through the static li1llI1ll helper.
                    // Every other type reads record.args, which is cast without a check and so
                    // must hold the matching type, for example a Bundle for BUNDLE, or a
                    // ClassCastException leaves this method. Types not listed give an empty
                    // string.
                    if (extraType != com.pangrowth.adclog.t.a.BORDER && extraType != com.pangrowth.adclog.t.a.JSON) {
                        Formatter formatter;
                        if (extraType == com.pangrowth.adclog.t.a.BUNDLE) {
                            formattedMessage = IoUtils.bundleToString((Bundle) record.args);
                        } else if (extraType == com.pangrowth.adclog.t.a.INTENT) {
                            // The formatter is looked up by the same type key that selected this
                            // branch, so each type gets its own formatter from the static
                            // li1llI1ll map.
                            formatter = com.pangrowth.adclog.t.li1llI1ll.get(com.pangrowth.adclog.t.a.INTENT);
                            formattedMessage = ((IntentFormatter) formatter).format((Intent) record.args);
                        } else if (extraType == com.pangrowth.adclog.t.a.THROWABLE) {
                            formatter = com.pangrowth.adclog.t.li1llI1ll.get(com.pangrowth.adclog.t.a.THROWABLE);
                            formattedMessage = formatter.format((Throwable) record.args);
                        } else if (extraType == com.pangrowth.adclog.t.a.THREAD) {
                            formatter = com.pangrowth.adclog.t.li1llI1ll.get(com.pangrowth.adclog.t.a.THREAD);
                            formattedMessage = formatter.format((Thread) record.args);
                        } else if (extraType == com.pangrowth.adclog.t.a.STACKTRACE) {
                            formatter = com.pangrowth.adclog.t.li1llI1ll.get(com.pangrowth.adclog.t.a.STACKTRACE);
                            formattedMessage = formatter.format((StackTraceElement[]) record.args);
                        } else {
                            formattedMessage = "";
                        }
                    } else {
                        formattedMessage = com.pangrowth.adclog.t.li1llI1ll(extraType, record.message);
                    }
                }

                // The writer is read once into a local. When it is null the output is skipped, but
                // the record is still cleared and recycled below.
                Alog alog = Logger5.alog;
                if (alog != null) {
                    alog.lIii1i(
                            alogLevel,
                            record.tag,
                            formattedMessage,
                            record.threadId,
                            record.timestamp
                    );
                }

                // Every reference field is nulled so a pooled record holds no args, throwable or
                // next link, and threadId and timestamp are reset to -1 and 0 before reuse.
                record.tag = null;
                record.message = null;
                record.throwable = null;
                record.extraInfo = null;
                record.args = null;
                record.threadId = -1L;
                record.timestamp = 0L;
                record.next = null;

                // Return the cleared record to the shared pool
                synchronized (Logger5.LogRecord.poolLock) {
                    // The pool holds at most 50 records; a record arriving when it is full is not
                    // linked in and is left to the garbage collector. Records go on at the head,
                    // so the free list is last-in, first-out.
                    if (Logger5.LogRecord.poolSize < 50) {
                        record.next = Logger5.LogRecord.poolHead;
                        Logger5.LogRecord.poolHead = record;
                        Logger5.LogRecord.poolSize++;
                    }
                }
            }
        } else if (msg.what == 2) {
            Alog alog = Logger5.alog;
            if (alog != null) {
                alog.li1llI1ll();
            }
        }
    }
}
