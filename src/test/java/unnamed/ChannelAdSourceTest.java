package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4's pool rule: a network's pool takes loaded ads up to its capacity, marks them cached, and frees a place when one is used. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAdSourceTest {

    private static ThirdPartyAdLoader loader(String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        return new ThirdPartyAdLoader(RuntimeEnvironment.getApplication(), null, item, null, new AdState(), "slot");
    }

    @Test
    public void poolKeepsUpToCapacity() {
        ChannelAdSource pool = new ChannelAdSource("csj");
        pool.onError(1);
        ThirdPartyAdLoader first = loader("a1");
        ThirdPartyAdLoader second = loader("a2");

        assertTrue(pool.isLoaderReady(first));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isCached());
        assertFalse(pool.isLoaderReady(second));
        assertEquals(1, pool.loaderCount());

        pool.onLoadFinished(first, true);
        assertTrue(pool.isLoaderReady(second));
        assertEquals(1, pool.loaderCount());
    }
}
