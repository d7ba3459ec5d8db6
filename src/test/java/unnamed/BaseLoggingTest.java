package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Job: log to logcat and to files (LogUtils through Logger4, AppLogger2 through its sinks). */
@RunWith(RobolectricTestRunner.class)
public class BaseLoggingTest {

    @After
    public void tearDown() {
        Logger4.setDebugEnabled(false);
        AppLogger2.clearTrees();
    }

    private static boolean logged(int level, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == level && msg.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theDebugStartLetsLogUtilsWriteAndItsSwitchSilencesIt() {
        // MainApplication's start (a debug build here) switched the log output on
        LogUtils.info("T", "shown");
        LogUtils.warn("T", "careful");
        assertTrue(logged(Log.INFO, "shown"));
        assertTrue(logged(Log.WARN, "careful"));
        Logger4.setDebugEnabled(false);
        LogUtils.info("T", "hidden");
        assertTrue(!logged(Log.INFO, "hidden"));
    }

    @Test
    public void longLinesGoOutInChunks() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Logger4.MAX_CHUNK_LENGTH + 10; i++) {
            sb.append('x');
        }
        LogUtils.debugChunks("T", sb.toString());
        assertTrue(logged(Log.DEBUG, sb.substring(0, Logger4.MAX_CHUNK_LENGTH)));
        assertTrue(logged(Log.DEBUG, "xxxxxxxxxx"));
    }

    @Test
    public void appLoggerHandsLinesToItsSinksAtTheirLevel() {
        final List<String> lines = new ArrayList<>();
        AppLogger2.addTree(new LogSink() {
            @Override
            public boolean shouldLog(int level, String tag) {
                return level >= Log.INFO;
            }

            @Override
            public void log(int level, String tag, String msg) {
                lines.add(level + ":" + tag + ":" + msg);
            }
        });
        AppLogger2.tagged("net").info("got %d", 3);
        AppLogger2.logInfo("ready");
        AppLogger2.logDebug("dropped");
        AppLogger2.logErrorWithThrowable(null, "failed");
        assertEquals(3, lines.size());
        assertEquals(Log.INFO + ":null:ready", lines.get(1));
        assertEquals(Log.ERROR + ":null:failed", lines.get(2));
    }

    @Test
    public void appStartSendsAppLoggerLinesToLogcatOnlyInDebug() {
        // MainApplication's start (AppInitializer2.startup) planted the logcat sink
        AppLogger2.logError("seen");
        assertTrue(logged(Log.ERROR, "seen"));
        FeatureFlags.autoRestore = false;
        try {
            AppLogger2.logError("unseen");
            assertTrue(!logged(Log.ERROR, "unseen"));
        } finally {
            FeatureFlags.autoRestore = true;
        }
    }

    @Test
    public void linesTheCallerAsksToKeepAlsoGoToTheLogFile() throws Exception {
        // as the ad chain logs its steps with its persist flag
        LogUtils.infoPersist("T", "only shown", false);
        LogUtils.infoPersist("T", "kept", true);
        CountDownLatch written = new CountDownLatch(1);
        TaskExecutor2.getInstance().execute(written::countDown);
        assertTrue(written.await(5, TimeUnit.SECONDS));
        String text = new String(Files.readAllBytes(new File(AppEnvironment.Paths.packageCacheDir).toPath()),
                StandardCharsets.UTF_8);
        assertTrue(text.endsWith("kept\r\n"));
        assertFalse(text.contains("only shown"));
        assertTrue(logged(Log.INFO, "kept"));
    }
}
