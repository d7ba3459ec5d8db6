package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3's fallback rests on a loader failing or timing out: a config row whose network has no plugin fails its load at once. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyAdLoaderTest {

    private static ThirdPartyAdLoader loader() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("a1");
        item.setAdPlatform("unknown");
        return new ThirdPartyAdLoader(RuntimeEnvironment.getApplication(), null, item, null, new AdState(), "slot");
    }

    @Test
    public void loadWithoutPluginFailsAndFinishes() {
        ThirdPartyAdLoader loader = loader();
        assertTrue(loader.getProvider() instanceof NoopAdChannel);

        loader.startLoad();

        assertTrue(loader.isLoadFinished());
        assertTrue(loader.isFailed());
        assertFalse(loader.isReady());
        assertNotNull(loader.getFailReason());
        loader.onLoadTimeout();
        assertFalse(loader.isTimedOut());
    }

    @Test
    public void pendingLoadTimesOutAsFailure() {
        ThirdPartyAdLoader loader = loader();
        loader.prepare();

        loader.onLoadTimeout();

        assertTrue(loader.isTimedOut());
        assertTrue(loader.isFailed());
        assertNotNull(loader.getFailReason());
    }
}
