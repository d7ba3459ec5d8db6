package unnamed;

import static org.robolectric.util.ReflectionHelpers.getField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Debug;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Session, traffic and memory figures (the classes stand unjoined, see README): the session tracker's launch count and
 * session time, the online-time counter, and the memory report's figures. Their hidden strings (pref keys, service
 * and method names) are left as they are; the memory test hands the reporter the process-memory lookup after them.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionMemoryTest {


    @Test
    public void targetPageLaunchesAreCountedAndASessionRunsFromPauseToResume() throws Exception {
        AppSessionTracker tracker = new AppSessionTracker(Activity.class.getCanonicalName());
        Activity page = Robolectric.buildActivity(Activity.class).get();
        tracker.onActivityPaused(page, 1); // arms the idle timer and starts the session
        Field start = AppSessionTracker.class.getDeclaredField("sessionStartMs");
        start.setAccessible(true);
        start.setLong(tracker, start.getLong(tracker) - 5000); // it reads the wall clock: let it have begun 5 s ago
        tracker.onActivityResumed(page, 1);
        assertEquals(5, (long) getField(tracker, "sessionDurationMs") / 1000);

        // after the session: with the hidden keys all empty, the timer's flag and the counters share one pref key
        tracker.onActivityLaunched(page);
        tracker.onActivityLaunched(page);
        assertEquals(2, (int) getField(tracker, "dayCount"));
    }

    @Test
    public void aResumeAfterTheSessionWasRecordedAndClosedCountsNoTime() {
        AppSessionTracker tracker = new AppSessionTracker(Activity.class.getCanonicalName());
        Activity page = Robolectric.buildActivity(Activity.class).get();
        tracker.onActivityPaused(page, 1);
        tracker.onActivityResumed(page, 0); // records the session; its tick, posted to the main thread, closes it
        shadowOf(Looper.getMainLooper()).idle();
        tracker.onActivityResumed(page, 1);
        assertEquals(0, (long) getField(tracker, "sessionDurationMs"));
    }

    @Test
    public void onlineTimeAddsUpTheStretchAndIgnoresAGapOverFiveMinutes() throws Exception {
        ElapsedTimer timer = ElapsedTimer.getInstance();
        long before = (long) getField(timer, "totalSeconds");
        timer.start();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        timer.stop();
        assertEquals(30, (long) getField(timer, "totalSeconds") - before);

        timer.start();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(400)); // clock jump: only the start is reset
        timer.stop();
        timer.stop();
        assertEquals(30, (long) getField(timer, "totalSeconds") - before);
    }

    @Test
    public void onlineTimeGoesOnAfterATickThatCameLate() {
        ElapsedTimer timer = ElapsedTimer.getInstance();
        long before = (long) getField(timer, "totalSeconds");
        timer.start();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(400)); // the device slept: the late tick only resets the start
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the next tick counts the minute
        assertEquals(60, (long) getField(timer, "totalSeconds") - before);
        timer.stop();
    }

    static int[] askedPids;

    static Debug.MemoryInfo[] processMemory(int[] pids) {
        askedPids = pids;
        Debug.MemoryInfo info = new Debug.MemoryInfo();
        info.dalvikPss = 11; info.dalvikSharedDirty = 22; info.dalvikPrivateDirty = 33;
        info.nativePss = 44; info.nativeSharedDirty = 55; info.nativePrivateDirty = 66;
        info.otherPss = 77; info.otherSharedDirty = 88; info.otherPrivateDirty = 99;
        return new Debug.MemoryInfo[]{info};
    }

    @Test
    public void memoryReportListsThisProcessesFiguresInOrder() throws Exception {
        MemoryReporter reporter = new MemoryReporter(RuntimeEnvironment.getApplication());
        Field lookup = MemoryReporter.class.getDeclaredField("processMemoryInfoMethod");
        lookup.setAccessible(true);
        lookup.set(reporter, getClass().getDeclaredMethod("processMemory", int[].class));

        String report = reporter.getMemorySummary();
        assertEquals(android.os.Process.myPid(), askedPids[0]);
        assertTrue(report, report.startsWith("112233445566778899"));
    }

    @Test
    public void trafficIsReadOnlyOnApi23To27() {
        // the traffic figure needs NetworkStatsManager with READ_PHONE_STATE on API 23–27 only: here (API 35) it is 0
        // even with the permission, and NetworkStatsManager is not asked
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        assertEquals(0, TrafficStatsUtil.getAppTraffic(RuntimeEnvironment.getApplication(), 0, System.currentTimeMillis(), 1));
    }
}
