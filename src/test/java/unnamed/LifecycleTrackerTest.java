package unnamed;

import static org.robolectric.util.ReflectionHelpers.getField;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/** The page trackers Android calls back on each activity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTrackerTest {


    @Test
    public void aRewardAdSeesTheLandingPageItsRuleNamesOnce() {
        // the start registers the tracker; a reward ad's doShow adds its rule before the ad opens its page
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        tracker.addRule("reward", new ArrayList<>(Collections.singletonList("Activity")));
        assertFalse(tracker.clearMatchedKey("reward"));

        Robolectric.buildActivity(Activity.class).create();
        assertTrue(tracker.clearMatchedKey("reward"));
        Robolectric.buildActivity(Activity.class).create();
        assertFalse(tracker.clearMatchedKey("reward")); // the rule went with the match
    }

    @Test
    public void aRewardAdsLandingPageShownToTheUserCountsATapOnIt() {
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        tracker.addRule("reward", new ArrayList<>(Collections.singletonList("Activity")));
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        View button = new View(page.get());
        button.setClickable(true);
        page.get().setContentView(button);
        ViewGroup decor = (ViewGroup) page.get().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        assertTrue(decor.getChildAt(0) instanceof ProxyAdFrameLayout);

        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            decor.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, 100f, 200f, 0));
        }
        assertTrue(tracker.isClicked());
        assertTrue(tracker.clearMatchedKey("reward"));
        page.pause().stop().destroy();
        assertFalse(tracker.isClicked());
    }

    /**
     * AppLifecycleTracker (nothing registers it, see README) keeps the install date, the cold-start flag and the
     * last pause time under one hidden file and key, where a boolean read meets the date string: the test starts
     * after that cut, each store in a file of its own.
     */
    @Test
    public void aPageStartedOverThirtySecondsAfterThePauseSendsASessionEvent() throws Exception {
        AppLifecycleTracker tracker = new AppLifecycleTracker();
        Application app = RuntimeEnvironment.getApplication();
        for (String store : new String[]{"installStore", "coldStartFlag", "sessionTimer"}) {
            Object holder = getField(tracker, store);
            Field prefs = holder.getClass().getDeclaredField("store");
            prefs.setAccessible(true);
            prefs.set(holder, new PrefsStore(app, store));
        }
        app.registerActivityLifecycleCallbacks(tracker);

        try (HeldRequests sent = new HeldRequests(EventSender.class, EventSender.getInstance(), "queue")) {
            Robolectric.buildActivity(Activity.class).setup().pause();
            assertEquals(1, sent.queued.size());

            Robolectric.buildActivity(Activity.class).setup(); // back within 30 s: the same session
            assertEquals(1, sent.queued.size());

            ((ConfigTimestamp) getField(tracker, "sessionTimer")).setLastFetchTime(System.currentTimeMillis() - 31_000);
            Robolectric.buildActivity(Activity.class).setup();
            assertEquals(2, sent.queued.size());
        } finally {
            app.unregisterActivityLifecycleCallbacks(tracker);
        }
    }
}
