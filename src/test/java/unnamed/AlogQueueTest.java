package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ad.android.alog.Alog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Job: the SDK's file log — records queued by Logger5, written by LogHandler to ALog; LogTask clears old log files. */
@RunWith(RobolectricTestRunner.class)
public class AlogQueueTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<String> written = new ArrayList<>();

    @After
    public void tearDown() {
        Logger5.alog = null;
        Logger5.logHandler = null;
    }

    @Test
    public void queuedRecordReachesAlogWithItsThrowableAndReturnsToThePool() {
        Logger5.alog = new Alog() {
            @Override
            public void lIii1i(int level, String tag, String msg, long threadId, long timestamp) {
                written.add(level + " " + tag + " " + msg);
            }
        };
        Logger5.logHandler = new LogHandler(Looper.getMainLooper());
        Logger5.enqueueLog(6, "T", "failed", new IllegalStateException("boom"), null, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, written.size());
        assertTrue(written.get(0).startsWith("4 T failed\n"));
        assertTrue(written.get(0).contains("IllegalStateException: boom"));
        Logger5.LogRecord pooled = Logger5.LogRecord.poolHead;
        assertNull(pooled.message);
        assertNull(pooled.throwable);

        Logger5.log(3, "T", "again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 T again", written.get(1));
        assertSame(pooled, Logger5.LogRecord.poolHead);
    }

    @Test
    public void logTaskDeletesOnlyLogCacheAndHotFiles() throws Exception {
        File logDir = folder.newFolder("log");
        File dumpDir = folder.newFolder("dump");
        File cache = new File(logDir, ".logCache_1");
        File keptLog = new File(logDir, "today.log");
        File hot = new File(dumpDir, "a.hot");
        File hoting = new File(dumpDir, "b.hoting");
        File alogHot = new File(dumpDir, "c.alog.hot");
        for (File f : new File[]{cache, keptLog, hot, hoting, alogHot}) {
            assertTrue(f.createNewFile());
        }

        new LogTask(logDir.getPath(), dumpDir.getPath()).run();

        assertFalse(cache.exists());
        assertFalse(hot.exists());
        assertFalse(hoting.exists());
        assertTrue(keptLog.exists());
        assertTrue(alogHot.exists());
    }
}
