package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Cache expiry: a loaded ad of a platform with a time limit counts as fresh only for that many seconds. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderCacheTest {

    private static ThirdPartyAdLoader loader(String platform) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("a1");
        item.setAdType(3);
        AdProviderBase provider = new AdProviderBase() {
            @Override
            public void doLoad(Context context, AdConfig config) {
            }

            @Override
            public String getProviderName() {
                return platform;
            }
        };
        return new ThirdPartyAdLoader(RuntimeEnvironment.getApplication(), provider, item, null, new AdState(), "slot");
    }

    @Test
    public void limitedPlatformAdIsFreshUntilItsTimeRunsOut() {
        AdConfig5.PlatformLimit limit = new AdConfig5.PlatformLimit();
        limit.limitedBidding = true;
        limit.limitedPlatform = "csj";
        limit.limitedTime = 30;
        AdConfig5.ImpressionLimit stage = new AdConfig5.ImpressionLimit();
        stage.adPositionType = 3;
        stage.platformLimits = Collections.singletonList(limit);
        AdConfig5 config = new AdConfig5();
        config.impressionLimits = Collections.singletonList(stage);
        AdLoaderCache.loadConfig(config);

        ThirdPartyAdLoader limited = loader("csj");
        ThirdPartyAdLoader other = loader("gdt");
        assertFalse(AdLoaderCache.isLoaderFresh(limited));
        AdLoaderCache.recordLoad(limited);
        AdLoaderCache.recordLoad(other);
        assertTrue(AdLoaderCache.isLoaderFresh(limited));
        assertFalse(AdLoaderCache.hasLoader(other));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        assertFalse(AdLoaderCache.isLoaderFresh(limited));
    }
}
