package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
