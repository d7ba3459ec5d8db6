package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each network's reward video, as its loader factory builds it (the factories pick by the network's name, a hidden
 * string, so the loaders are built here): it loads, the program shows it, and its listener hears the reward and the close.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoShowTest {

    static class Recorder implements AdListener3 {
        int loaded, rewarded, closed;
        @Override public void onAdLoaded() { loaded++; }
        @Override public void onAdStarted() { }
        @Override public void onAdShown() { }
        @Override public void onAdFailed(String error) { }
        @Override public void onAdClosed() { closed++; }
        @Override public void onAdClicked() { }
        @Override public void onAdReady() { }
        @Override public void onAdExpired() { }
        @Override public void onAdCompleted() { rewarded++; }
        @Override public void onSkippedVideo() { }
    }

    private Activity activity;
    private AdConfig appConfig;

    @Before
    public void setUp() {
        appConfig = AppCore.getAppConfig();
        AppCore.setAppConfig(AdConfig.newBuilder().setKeyB("ks-app").build());
        AdSourceConfigCache.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppCore.setAppConfig(appConfig);
    }

    private static PositionConfigBean.PositionConfigItem item() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        return item;
    }

    private void loadShowAndClose(AdLoader loader, Recorder heard) {
        loader.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.loaded);
        loader.show(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.rewarded > 0);
        assertEquals(1, heard.closed);
    }

    @Test
    public void csjRewardVideoAfterItsBid() {
        Recorder heard = new Recorder();
        RewardVideoAdapter2 loader = new RewardVideoAdapter2(activity, new PangleAdapter(), item(), heard, new AdState(), "slot");
        loader.adm = "adm";
        CsjBiddingLoader.setupFor(loader, "adm", 12.0, null, null);
        loadShowAndClose(loader, heard);
    }

    @Test
    public void kuaishouRewardVideo() {
        new KuaishouAdLoader2().doLoad(activity, AppCore.getAppConfig());
        Recorder heard = new Recorder();
        loadShowAndClose(new RewardVideoAd3(activity, new KuaishouAdLoader2(), item(), heard, new AdState(), "9001"), heard);
    }

    @Test
    public void gdtRewardVideo() {
        Recorder heard = new Recorder();
        loadShowAndClose(new TtRewardVideoLoader(activity, new TencentAdLoader(), item(), heard, new AdState(), "slot"), heard);
    }

    @Test
    public void baiduRewardVideo() {
        Recorder heard = new Recorder();
        loadShowAndClose(new RewardVideoAdapter(activity, new UpdateSdkInitializer(), item(), heard, new AdState(), "slot"), heard);
    }
}
