package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** ui job: ask for a permission with a tip; the tip page opens after a short delay and closes when the request ends. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipTest {

    @Test
    public void tipOpensAfterTheDelayWithTheLatestTextAndClosesAtTheEnd() {
        Application app = RuntimeEnvironment.getApplication();
        AppCore.init(app);
        MmkvProvider.getInstance().initialize();
        PermissionRequester requester = PermissionRequester.getInstance();

        requester.recordPermission("first");
        requester.recordPermission("To save episodes");
        assertNull(shadowOf(app).getNextStartedActivity());

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("To save episodes", started.getStringExtra("tip"));
        assertNull(shadowOf(app).getNextStartedActivity());

        requester.clearHistory();
        assertNotNull(EventBus.getDefault().getStickyEvent(PermissionTipActivity.DismissEvent.class));
    }
}
