package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An ad slot made by the ad provider loads through its AdManager; the position config (from a hidden server
 * address) is fed to the load task's config callback as the server would answer it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotLoadTest {

    /** The page's listener on the slot: what it was told. */
    static final class Outcome extends AdCallback2 {
        String error;
        int loaded;

        @Override public void onError(String msg) { error = msg; }
        @Override public void onLoaded() { loaded++; }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void positionWithoutAdsEndsTheSlotsLoadWithAnError() throws Exception {
        AdRequest request = new AdRequest();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setAdPosition("1001");
        Outcome outcome = new Outcome();
        request.setListener(outcome);
        LoginPlugin slot = ComponentManager.getInstance().getAdProvider().createAd(request);
        assertTrue(slot instanceof AdSlotController);

        AdLoadTask task = (AdLoadTask) field(field(slot, "adDelegate"), "adCore");
        PositionConfigBean bean = new PositionConfigBean();
        bean.setStgId("stg-1");
        new AdLoadTask.AdFailureListener(task, "1001").onConfigLoaded(bean);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(outcome.error);
        assertEquals(0, outcome.loaded);
        assertNull(task.getCurrentLoader());
    }

    /** The core's shown event reaches a page that listens through AdManager2 under its own name. */
    @Test
    public void shownEventReachesThePageThroughAdManager2() throws Exception {
        int[] showed = {0};
        AdManager2 manager = new AdManager2(RuntimeEnvironment.getApplication(), "1001", new AdCallback2() {
            @Override public void onAdShowed() { showed[0]++; }
        });
        LoginPlugin slot = (LoginPlugin) field(manager, "adLoader");
        Listener2 core = (Listener2) field(field(slot, "adDelegate"), "listener");

        core.onAdShown();

        assertEquals(1, showed[0]);
    }
}
