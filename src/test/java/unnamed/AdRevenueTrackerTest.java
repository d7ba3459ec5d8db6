package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 8: a loaded ad's eCPM goes through MultiAdLoader to the revenue tracker, which keeps the day's ARPU (eCPM sum / 10).
 * (Summing over a day needs the tracker's date pattern, a hidden string, so only one show is checked.)
 */
@RunWith(RobolectricTestRunner.class)
public class AdRevenueTrackerTest {

    private static ThirdPartyAdLoader loaded(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("a1");
        ThirdPartyAdLoader loader = new ThirdPartyAdLoader(RuntimeEnvironment.getApplication(), null, item, null, new AdState(), "slot");
        loader.setEcpm(ecpm);
        return loader;
    }

    private static void awaitArpu(String expected) throws InterruptedException {
        for (int i = 0; i < 200 && AdRevenueTracker.getInstance().getLastEcpm().compareTo(new BigDecimal(expected)) != 0; i++) {
            Thread.sleep(10);
        }
        assertEquals(new BigDecimal(expected).stripTrailingZeros(), AdRevenueTracker.getInstance().getLastEcpm().stripTrailingZeros());
    }

    @Test
    public void loadedAdGivesArpu() throws Exception {
        MultiAdLoader.getInstance().onAdLoaded(loaded(500));
        awaitArpu("50");
    }

    /** An eCPM report's lists sort by platform and code id (by ad type), the newest first within each. */
    @Test
    public void ecpmReportEntriesSortBySourceNewestFirst() {
        EcpmReport report = JSON.parseObject("{\"adIdEcpmList\":[{\"adPlatform\":\"ks\",\"codeId\":\"k1\",\"execTime\":1},"
                + "{\"adPlatform\":\"gdt\",\"codeId\":\"g1\",\"execTime\":5},{\"adPlatform\":\"ks\",\"codeId\":\"k1\",\"execTime\":3}],"
                + "\"seriesEcpmList\":[{\"adType\":2,\"execTime\":1},{\"adType\":1,\"execTime\":5},{\"adType\":2,\"execTime\":3}]}",
                EcpmReport.class);
        report.adIdEcpmList.sort(null);
        report.seriesEcpmList.sort(null);
        assertEquals(List.of(5L, 3L, 1L), report.adIdEcpmList.stream().map(e -> e.execTime).toList());
        assertEquals(List.of(5L, 3L, 1L), report.seriesEcpmList.stream().map(e -> e.execTime).toList());
    }
}
