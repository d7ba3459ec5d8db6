package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Usage-time job: the start's AppLaunchManager callbacks run UsageTimer from the app's first started page until
 * the last one stops; a stretch is counted in one-minute segments. With the setting flag on, they also keep each page
 * on the ad stack from its creation to its destruction.
 */
@RunWith(RobolectricTestRunner.class)
public class UsageTimeTest {

    private static long foreground(int seconds) throws Exception {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        Field handler = UsageTimer.class.getDeclaredField("handler");
        handler.setAccessible(true);
        Looper timerThread = ((Handler) handler.get(UsageTimer.getInstance())).getLooper();
        for (int s = 0; s < seconds; s += 10) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(Math.min(10, seconds - s)));
            shadowOf(timerThread).idle(); // the timer's own thread counts each full minute
        }
        page.pause().stop();
        return UsageTimer.getInstance().getElapsedTime();
    }

    @Before
    public void startAsInANewProcess() throws Exception {
        NewProcess.start();
    }

    @Test
    public void timeInTheForegroundIsAddedUpToTheUsageTime() throws Exception {
        // the timer is one a process: a first stay makes its saved total this application's
        long before = foreground(1);

        long short20s = foreground(20);
        assertEquals(20, (short20s - before) / 1000);
        // past a minute: the segments the timer counted and the rest at the stop
        assertEquals(150, (foreground(150) - short20s) / 1000);
    }

    /** The only page on the ad stack leaves it when destroyed, so the stack's top is not a page that is gone. */
    @Test
    public void aDestroyedPageLeavesTheAdStackAlsoAsItsOnlyRecord() {
        AdStackManager stack = AdStackManager.getInstance();
        while (stack.peekAd() != null) {
            stack.popAd();
        }
        AppPrefs.getInstance().setSettingFlag(true);
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).create();
        assertEquals(page.get().getLocalClassName(), stack.peekAd().tag.value);

        page.destroy();
        assertNull(stack.peekAd());
    }

    /** A record of the ad stack equals no other kind of object and not null, also one that holds an ad. */
    @Test
    public void anAdStackRecordEqualsNeitherNullNorAnotherType() {
        Endpoint ad = Endpoint.ofItem(new AdInfo2());
        assertFalse(ad.equals(null));
        assertFalse(ad.equals("ad"));
    }
}
