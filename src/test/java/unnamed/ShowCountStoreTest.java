package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 7: show counters per ad type, today's and in total. The store's name and key are hidden strings;
 * here they hold what StringDecoder gives back for them ("").
 */
@RunWith(RobolectricTestRunner.class)
public class ShowCountStoreTest {

    @Test
    public void todaysCountsStartAgainOnANewDayAndTotalsGoOn() {
        long yesterday = System.currentTimeMillis() - 24L * 3600 * 1000;
        MmkvProvider.getInstance().getStore("").encode("",
                "{\"creationTime\":" + yesterday + ",\"todayTypeShowCountMap\":{\"reward\":3},\"totalTypeShowCountMap\":{\"reward\":5}}");

        ShowCountStore store = ShowCountStore.getInstance();
        assertEquals(0, store.getTodayShowCount("reward"));
        assertEquals(5, store.getTotalShowCount("reward"));

        store.recordShow("reward");
        store.recordShow("reward");
        assertEquals(2, store.getTodayShowCount("reward"));
        assertEquals(7, store.getTotalShowCount("reward"));
        assertEquals(0, store.getTodayShowCount("splash"));
    }

    /** A load whose loader has no source is still counted for its ad type, today and in total. */
    @Test
    public void aLoadWithoutASourceIsCountedForItsType() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(7);
        AdStatsCache stats = AdStatsCache.getInstance();
        int today = stats.getClickCountById(7);
        int total = stats.getLoadCountById(7);

        stats.recordLoad(new TtRewardVideoLoader(RuntimeEnvironment.getApplication(), null, item, null, new AdState(), "slot"));

        assertEquals(today + 1, stats.getClickCountById(7));
        assertEquals(total + 1, stats.getLoadCountById(7));
    }
}
