package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A network loader's failure path (its SDK's error) and its price rules; the success path of each kind is NetworkAdShowTest's. */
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

    private static TtFullScreenVideoAdapter csjAfterItsBid(Context context, Listener listener) {
        TtFullScreenVideoAdapter loader = new TtFullScreenVideoAdapter(context, new PangleAdapter(), item(), listener, new AdState(), "slot");
        // the server's bid answer (its address is a hidden string): ad markup and price
        loader.adm = "adm";
        CsjBiddingLoader.setupFor(loader, "adm", 12.0, null, null);
        return loader;
    }

    /** A loaded ad carries its price: the CSJ bid's, the GDT SDK's eCPM. */
    @Test
    public void loadedAdsCarryTheirPrice() {
        TtFullScreenVideoAdapter csj = csjAfterItsBid(app, new Listener());
        GdtBannerAd gdt = new GdtBannerAd(Robolectric.buildActivity(Activity.class).setup().get(), new TencentAdLoader(), item(), new Listener(), new AdState(), "slot");
        csj.startLoad();
        gdt.startLoad();
        idle();
        assertEquals(12.0, csj.getEcpm(), 0.0);
        assertEquals(GDTAdSdk.ecpm / 100.0, gdt.getEcpm(), 0.0);
    }

    /** Each network's SDK error reaches the program's listener as a failed load. */
    @Test
    public void sdkErrorsFailTheLoad() {
        new KuaishouAdLoader2().doLoad(app, AppCore.getAppConfig());
        TTAdSdk.errorCode = 40001;
        KsAdSDK.errorCode = 40003;
        GDTAdSdk.errorCode = 5004;
        BDAdConfig.errorCode = 1;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Listener[] heard = {new Listener(), new Listener(), new Listener(), new Listener()};
        AdLoader[] loaders = {
                csjAfterItsBid(app, heard[0]),
                new KsFullScreenVideoAdWrapper(app, new KuaishouAdLoader2(), item(), heard[1], new AdState(), "9001"),
                new GdtBannerAd(activity, new TencentAdLoader(), item(), heard[2], new AdState(), "slot"),
                new BaiduSplashAd(app, new UpdateSdkInitializer(), item(), heard[3], new AdState(), "slot")};
        for (AdLoader loader : loaders) {
            loader.startLoad();
        }
        idle();
        for (int i = 0; i < loaders.length; i++) {
            String name = loaders[i].getClass().getSimpleName();
            assertEquals(name, 0, heard[i].loaded);
            assertNotNull(name, heard[i].failed);
        }
        assertTrue(loaders[0].isFailed() && loaders[1].isFailed() && loaders[2].isFailed());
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
