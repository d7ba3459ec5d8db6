package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each network's loader asks its SDK (stand-in) for an ad and tells the program's listener loaded or failed; bid prices become eCPM. */
@RunWith(RobolectricTestRunner.class)
public class SdkLoaderTest {

    /** The program's listener: what it was told. */
    static final class Listener implements AdListener3 {
        int loaded;
        String failed;

        @Override public void onAdLoaded() { loaded++; }
        @Override public void onAdStarted() { }
        @Override public void onAdShown() { }
        @Override public void onAdFailed(String error) { failed = error; }
        @Override public void onAdClosed() { }
        @Override public void onAdClicked() { }
        @Override public void onAdReady() { }
        @Override public void onAdExpired() { }
        @Override public void onAdCompleted() { }
        @Override public void onSkippedVideo() { }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private static PositionConfigBean.PositionConfigItem item() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        return item;
    }

    private AdConfig appConfig;

    @Before
    public void setUp() {
        // the SDK config the start builds (with a Kuaishou app id), and the ad-source config cache a network's loading opens first
        appConfig = AppCore.getAppConfig();
        AppCore.setAppConfig(AdConfig.newBuilder().setKeyB("ks-app").build());
        AdSourceConfigCache.init(app);
    }

    @After
    public void tearDown() {
        AppCore.setAppConfig(appConfig);
        TTAdSdk.errorCode = 0;
        KsAdSDK.errorCode = 0;
        BDAdConfig.errorCode = 0;
        GDTAdSdk.errorCode = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void csjFullScreenVideoLoadsAfterItsBidAndFailsOnSdkError() {
        Listener ok = new Listener();
        TtFullScreenVideoAdapter loader = new TtFullScreenVideoAdapter(app, new PangleAdapter(), item(), ok, new AdState(), "slot");
        // the server's bid answer (its address is a hidden string): ad markup and price
        loader.adm = "adm";
        CsjBiddingLoader.setupFor(loader, "adm", 12.0, null, null);
        loader.startLoad();
        idle();
        assertEquals(1, ok.loaded);
        assertNull(ok.failed);
        assertEquals(12.0, loader.getEcpm(), 0.0);

        TTAdSdk.errorCode = 40001;
        Listener bad = new Listener();
        TtFullScreenVideoAdapter failing = new TtFullScreenVideoAdapter(app, new PangleAdapter(), item(), bad, new AdState(), "slot");
        failing.adm = "adm";
        CsjBiddingLoader.setupFor(failing, "adm", 12.0, null, null);
        failing.startLoad();
        idle();
        assertEquals(0, bad.loaded);
        assertNotNull(bad.failed);
        assertTrue(failing.isFailed());
    }

    @Test
    public void kuaishouFullScreenVideoLoadsAndFailsOnSdkError() {
        new KuaishouAdLoader2().doLoad(app, AppCore.getAppConfig());
        Listener ok = new Listener();
        new KsFullScreenVideoAdWrapper(app, new KuaishouAdLoader2(), item(), ok, new AdState(), "9001").startLoad();
        idle();
        assertEquals(1, ok.loaded);

        KsAdSDK.errorCode = 40003;
        Listener bad = new Listener();
        KsFullScreenVideoAdWrapper failing = new KsFullScreenVideoAdWrapper(app, new KuaishouAdLoader2(), item(), bad, new AdState(), "9001");
        failing.startLoad();
        idle();
        assertEquals(0, bad.loaded);
        assertNotNull(bad.failed);
        assertTrue(failing.isFailed());
    }

    @Test
    public void gdtBannerLoadsWithItsEcpmAndFailsOnSdkError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Listener ok = new Listener();
        GdtBannerAd banner = new GdtBannerAd(activity, new TencentAdLoader(), item(), ok, new AdState(), "slot");
        banner.startLoad();
        idle();
        assertEquals(1, ok.loaded);
        assertEquals(GDTAdSdk.ecpm, banner.getEcpm(), 0.0);

        GDTAdSdk.errorCode = 5004;
        Listener bad = new Listener();
        GdtBannerAd failing = new GdtBannerAd(activity, new TencentAdLoader(), item(), bad, new AdState(), "slot");
        failing.startLoad();
        idle();
        assertEquals(0, bad.loaded);
        assertNotNull(bad.failed);
        assertTrue(failing.isFailed());
    }

    @Test
    public void baiduSplashLoadsAndFailsOnSdkError() {
        Listener ok = new Listener();
        new BaiduSplashAd(app, new UpdateSdkInitializer(), item(), ok, new AdState(), "slot").startLoad();
        idle();
        assertEquals(1, ok.loaded);

        BDAdConfig.errorCode = 1;
        Listener bad = new Listener();
        BaiduSplashAd failing = new BaiduSplashAd(app, new UpdateSdkInitializer(), item(), bad, new AdState(), "slot");
        failing.startLoad();
        idle();
        assertEquals(0, bad.loaded);
        assertNotNull(bad.failed);
    }

    @Test
    public void bidPricesInCentsBecomeEcpmAndLowerBidsAddTheFloorPrice() {
        BaiduSplashAd baidu = new BaiduSplashAd(app, new UpdateSdkInitializer(), item(), new Listener(), new AdState(), "slot");
        assertEquals(12.5, baidu.parsePrice("1250"), 0.0);
        assertEquals(-2.0, baidu.parsePrice("n/a"), 0.0);
        assertEquals(-1.0, baidu.parsePrice(""), 0.0);

        // the losing (lower) bid is sent in cents: the winner's eCPM plus the floor price (1 by default), rounded down
        TtFullScreenVideoAdapter lower = new TtFullScreenVideoAdapter(app, new PangleAdapter(), item(), new Listener(), new AdState(), "slot");
        TtFullScreenVideoAdapter winner = new TtFullScreenVideoAdapter(app, new PangleAdapter(), item(), new Listener(), new AdState(), "slot");
        winner.setEcpm(12.7);
        lower.onLowerBid(winner);
        assertEquals(1300, lower.lowerPrice);
        assertFalse(lower.isUpperBidding);
    }
}
