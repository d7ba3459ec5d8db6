package unnamed;

import static org.junit.Assert.assertSame;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Selection by eCPM: loaded ads from the caches are ordered highest eCPM first, a missing one last. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderComparatorTest {

    private static AdLoader loader(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("a" + ecpm);
        ThirdPartyAdLoader loader = new ThirdPartyAdLoader(RuntimeEnvironment.getApplication(), null, item, null, new AdState(), "slot");
        loader.setEcpm(ecpm);
        return loader;
    }

    @Test
    public void highestEcpmComesFirst() {
        AdLoader low = loader(5);
        AdLoader high = loader(20);
        AdLoader mid = loader(10);
        List<AdLoader> found = new ArrayList<>(Arrays.asList(low, null, high, mid));
        Collections.sort(found, new AdLoaderComparator());
        assertSame(high, found.get(0));
        assertSame(mid, found.get(1));
        assertSame(low, found.get(2));
        assertSame(null, found.get(3));
    }
}
