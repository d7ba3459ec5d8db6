package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 2: a position's ad configuration kept between runs. The store's name is a hidden string;
 * here it holds what StringDecoder gives back for it ("").
 */
@RunWith(RobolectricTestRunner.class)
public class PositionConfigCacheTest {

    @Test
    public void storedConfigComesBackMarkedAsFromCache() {
        PositionConfigBean bean = new PositionConfigBean();
        bean.setStgId("stg1");
        AdPositionCache.saveConfigToStore("pos1", bean);

        PositionConfigBean loaded = AdPositionCache.getPositionConfig("pos1");
        assertEquals("stg1", loaded.getStgId());
        assertTrue(loaded.isConfigFromCache());
        assertEquals("stg1", AdPositionCache.getStgId("pos1"));
    }

    @Test
    public void limitedOrUnreadableConfigGivesNoStrategy() {
        PositionConfigBean limited = new PositionConfigBean();
        limited.setStgId("stg2");
        limited.setLimitStg("limit");
        AdPositionCache.saveConfigToStore("pos2", limited);
        assertNull(AdPositionCache.getStgId("pos2"));

        MMKV.mmkvWithID("").encode("pos3", "{not json");
        assertNull(AdPositionCache.loadPositionConfig("pos3"));
        PositionConfigBean inMemory = new PositionConfigBean();
        AdPositionCache.cachePositionConfig("pos3", inMemory);
        assertSame(inMemory, AdPositionCache.getPositionConfig("pos3"));
    }
}
