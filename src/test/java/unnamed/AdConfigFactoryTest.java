package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.talratra.guang.base.log.LogConfigE;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's SDK config, built once at the start from the host's activity config and handed to AppCore. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigFactoryTest {

    @Test
    public void startBuildsTheSdkConfigFromTheHostConfig() {
        Thread.setDefaultUncaughtExceptionHandler(null);
        ActivityConfig host = ComponentManager.getInstance().getActivityComponent().getConfig();
        AdConfig config = AdConfigFactory.getInstance().createConfig(host);
        assertSame(config, AdConfigFactory.getInstance().createConfig(host));
        // the primary SDK's init hands it to AppCore and starts the ad config and the cache monitor's config listener,
        assertSame(config, AppCore.getAppConfig());
        assertTrue(org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(AdValidator.class));
        // and makes the ad-source registry the chain asks for each row's network (it throws when none was made)
        assertNotNull(AdSourceManager.getExistingInstance());
        assertEquals(MainActivity.class, config.getActivityClass());
        assertEquals("Drama", config.getAppName());
        assertEquals(EventReporter3.class, config.getEventListenerClass());
        assertTrue(config.isDebug());
        // the host's player flags (enableBasics: auto-play, locked, visible, expanded) pick the log kinds
        assertArrayEquals(new LogConfigE[]{LogConfigE.USER_TAG, LogConfigE.AD_LOAD, LogConfigE.HIGH_ECPM, LogConfigE.NET_REQUEST},
                config.getLogConfigs());
    }
}
