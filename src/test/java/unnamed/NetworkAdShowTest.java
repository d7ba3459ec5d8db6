package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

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
 * Each network's ads of each kind, as its loader factory builds them (the factories pick by the network's name, a
 * hidden string, so the loaders are built here): each loads, the program shows it, and it shows as its kind does:
 * a video or pop-up plays and closes (a reward video rewards first), an express, banner, feed or splash ad puts its
 * view in the slot's container, a native ad hands its network's native object on to the templates.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkAdShowTest {

    enum Kind { REWARD, VIDEO, VIEW, NATIVE }

    /** A loader factory's constructor call. */
    interface Maker {
        AdLoader make(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem item,
                AdListener3 listener, AdState state, String slot);
    }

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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void loadAndShow(AdProviderBase provider, Kind kind, Maker maker) {
        Recorder heard = new Recorder();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container); // the slot's container is on screen
        AdState state = new AdState();
        state.setContainer(container);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        AdLoader loader = maker.make(activity, provider, item, heard, state, "9001");
        if (loader instanceof CsjBiddingLoader) { // the CSJ bid answer (its server's address is a hidden string)
            ((CsjBiddingLoader) loader).adm = "adm";
            CsjBiddingLoader.setupFor((CsjBiddingLoader) loader, "adm", 12.0, null, null);
        }
        String name = loader.getClass().getSimpleName();

        loader.startLoad();
        idle();
        assertEquals(name, 1, heard.loaded);
        loader.show(activity, 0);
        idle();

        switch (kind) {
            case REWARD:
                assertTrue(name, heard.rewarded > 0);
                // fall through: it closes too
            case VIDEO:
                assertEquals(name, 1, heard.closed);
                break;
            case VIEW:
                assertEquals(name, 1, container.getChildCount());
                break;
            default:
                assertNotNull(name, loader.adController);
        }
    }

    @Test
    public void csjAds() {
        PangleAdapter csj = new PangleAdapter();
        loadAndShow(csj, Kind.REWARD, RewardVideoAdapter2::new);
        loadAndShow(csj, Kind.VIDEO, FullScreenVideoAdLoader::new);
        loadAndShow(csj, Kind.VIEW, NativeExpressAdAdapter::new);
        loadAndShow(csj, Kind.VIEW, ExpressFeedAd::new);
        loadAndShow(csj, Kind.VIEW, SplashAdLoader2::new);
        loadAndShow(csj, Kind.NATIVE, DrawFeedAdLoader::new);
        loadAndShow(csj, Kind.NATIVE, ToutiaoNativeLoader::new);
    }

    @Test
    public void gdtAds() {
        TencentAdLoader gdt = new TencentAdLoader();
        loadAndShow(gdt, Kind.REWARD, TtRewardVideoLoader::new);
        loadAndShow(gdt, Kind.VIDEO, GdtInterstitialAd::new);
        loadAndShow(gdt, Kind.VIDEO, GdtSplashAd::new);
        loadAndShow(gdt, Kind.VIEW, NativeExpressAdapter::new);
        loadAndShow(gdt, Kind.VIEW, GdtBannerAd::new);
        loadAndShow(gdt, Kind.NATIVE, GdtNativeAd::new);
    }

    @Test
    public void kuaishouAds() {
        new KuaishouAdLoader2().doLoad(activity, AppCore.getAppConfig());
        KuaishouAdLoader2 ks = new KuaishouAdLoader2();
        loadAndShow(ks, Kind.REWARD, RewardVideoAd3::new);
        loadAndShow(ks, Kind.VIDEO, KsFullScreenVideoAdWrapper::new);
        loadAndShow(ks, Kind.VIDEO, KsInterstitialAdapter::new);
        loadAndShow(ks, Kind.VIEW, FeedAdLoader::new);
        loadAndShow(ks, Kind.VIEW, DrawAdLoader2::new);
        loadAndShow(ks, Kind.VIEW, SplashAdWrapper::new);
        loadAndShow(ks, Kind.NATIVE, KsNativeAdLoader::new);
    }

    @Test
    public void baiduAds() {
        UpdateSdkInitializer baidu = new UpdateSdkInitializer();
        loadAndShow(baidu, Kind.REWARD, RewardVideoAdapter::new);
        loadAndShow(baidu, Kind.VIDEO, RewardVideoAdapter3::new);
        loadAndShow(baidu, Kind.VIDEO, FullScreenVideoAdapter::new);
        loadAndShow(baidu, Kind.VIDEO, ExpressInterstitialAdapter::new);
        loadAndShow(baidu, Kind.VIDEO, BaiduSplashAd::new);
        loadAndShow(baidu, Kind.VIEW, BaiduExpressAd::new);
        loadAndShow(baidu, Kind.NATIVE, BaiduFeedAd::new);
        loadAndShow(baidu, Kind.NATIVE, BaiduFeedAd3::new);
    }
}
