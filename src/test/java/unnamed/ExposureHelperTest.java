package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.bdtracker.p0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

/** Exposure job: the top page's views are checked at once, or at most once per half second in throttle mode. */
@RunWith(RobolectricTestRunner.class)
public class ExposureHelperTest {

    @Test
    public void checksRunAtOnceOrThrottled() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ViewExposureManager manager = new ViewExposureManager();
        manager.current = page;
        ExposureHelper helper = new ExposureHelper(manager);

        helper.strategy.trigger();
        assertEquals(Collections.singletonList(page), manager.checked);

        helper.setMode(p0.THROTTLE);
        helper.strategy.trigger();
        helper.strategy.trigger();
        assertEquals(1, manager.checked.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, manager.checked.size());
    }
}
