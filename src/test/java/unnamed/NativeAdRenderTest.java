package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ads-sdk-render, ads-render: a network's native ad rendered into its numbered style template, bound for exposure, click and close. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdRenderTest {
    private Application app;
    private FrameLayout parent;
    private final Recorder listener = new Recorder();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // the image loader the templates show their pictures with is started by MainApplication
        parent = new FrameLayout(app);
    }

    @After
    public void tearDown() throws Exception {
        // the image loads a template started end here, so that none answers into the next test's start
        Object engine = field(ImageDisplayer.getInstance(), "engine");
        for (String name : new String[]{"taskDistributor", "taskExecutor", "taskExecutorForCachedImages"}) {
            ExecutorService executor = (ExecutorService) field(engine, name);
            executor.shutdown();
            executor.awaitTermination(30, TimeUnit.SECONDS);
        }
        ImageDisplayer.getInstance().destroy();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private BaiduNativeAdapter baiduAd() {
        XAdNativeResponse response = new XAdNativeResponse();
        response.desc = "desc";
        response.imageUrl = "https://example.invalid/a.png";
        return new BaiduNativeAdapter(response, listener);
    }

    @Test
    public void baiduNativeAdRendersIntoStyle11AndReportsExposureAndClick() {
        BaiduNativeAdapter ad = baiduAd();
        AdConfig3 template = AdStyleFactory.createSecondaryStyle(11, app, parent, ad);
        assertTrue(template instanceof NativeAdView);

        template.setNativeDate(ad);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("desc", template.getActionView().getText().toString());
        // (BaiduNativeAdapter.prepareViews looks its parent's method up by a hidden name, so it registers the views too)
        assertTrue(listener.exposed > 0);
        assertTrue(((XAdNativeResponse) ad.source).impressionRecorded);
        template.getSourceView().performClick();
        assertEquals(1, listener.clicked);
    }

    @Test
    public void kuaishouNativeAdBindsToItsTemplateForExposureAndClick() {
        KsAdSDK.init(app, new SdkConfig.Builder().build());
        List<KsNativeAd> loaded = new ArrayList<>();
        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(1L).build(), new KsLoadManager.NativeAdListener() {
            @Override public void onError(int code, String msg) { }

            @Override public void onNativeAdLoad(List<KsNativeAd> ads) { loaded.addAll(ads); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        NativeAdWrapper2 ad = new NativeAdWrapper2(loaded.get(0), listener);
        AdConfig3 template = AdStyleFactory.createSecondaryStyle(11, app, parent, ad);

        template.setNativeDate(ad);
        shadowOf(Looper.getMainLooper()).idle();
        template.getSourceView().performClick();

        assertTrue(listener.exposed > 0); // registered twice too (hidden method name, as above)
        assertEquals(1, listener.clicked);
    }

    @Test
    public void gdtNativeAdBindsToItsTemplateForExposureAndClick() {
        List<NativeUnifiedADData> loaded = new ArrayList<>();
        new NativeUnifiedAD(app, "pos", new NativeADUnifiedListener() {
            @Override public void onADLoaded(List<NativeUnifiedADData> ads) { loaded.addAll(ads); }

            @Override public void onNoAD(AdError error) { }
        }).loadData(1);
        shadowOf(Looper.getMainLooper()).idle();
        NativeAdItem ad = new NativeAdItem(loaded.get(0), "pos", "tag", "scene", listener);
        AdConfig3 template = AdStyleFactory.createSecondaryStyle(11, app, parent, ad);

        template.setNativeDate(ad);
        shadowOf(Looper.getMainLooper()).idle();
        template.getSourceView().performClick();

        assertTrue(listener.exposed > 0);
        assertEquals(1, listener.clicked);
    }

    /** A CSJ native ad as its loader hands it on (its video view is the network's own). */
    private NativeAdController2<?> csjAd() {
        AdSourceConfigCache.init(app);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        ToutiaoNativeLoader loader = new ToutiaoNativeLoader(app, new PangleAdapter(), item, listener, new AdState(), "slot");
        loader.adm = "adm"; // the bid answer
        CsjBiddingLoader.setupFor(loader, "adm", 12.0, null, null);
        loader.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        return loader.adController;
    }

    @Test
    public void csjNativeAdFromItsLoaderBindsToItsTemplateForExposureAndClick() {
        NativeAdController2<?> ad = csjAd();
        AdConfig3 template = AdStyleFactory.createSecondaryStyle(11, app, parent, ad);

        template.setNativeDate(ad);
        shadowOf(Looper.getMainLooper()).idle();
        template.getSourceView().performClick();

        assertTrue(listener.exposed > 0);
        assertEquals(1, listener.clicked);
    }

    /**
     * A video put in a slot that the window lays out before the video has a size (the draw ad's style 2): the slot
     * still takes that style's 9:16 shape once the video is laid out, instead of giving up at the first pass.
     */
    @Test
    public void aVideoWithNoSizeYetAtTheWindowsFirstLayoutShapesItsSlotOnceLaidOut() {
        NativeAdController2<?> ad = csjAd();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout slot = new FrameLayout(activity);
        activity.setContentView(slot, new ViewGroup.LayoutParams(640, 360));
        BannerImageLoader images = new BannerImageLoader(slot);
        images.setImageStyle(2);

        images.bindData(ad);
        slot.getViewTreeObserver().dispatchOnGlobalLayout(); // the video is not laid out yet
        View window = activity.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1280);
        slot.getViewTreeObserver().dispatchOnGlobalLayout();

        assertEquals(640, ad.getMediaView().getWidth());
        assertEquals((int) (640 / 0.5625), slot.getLayoutParams().height);
    }

    @Test
    public void closeButtonDetachesTheAdAndReportsClosed() {
        BaiduNativeAdapter ad = baiduAd();
        AdConfig3 template = AdStyleFactory.createSecondaryStyle(11, app, parent, ad);
        parent.addView(template.getBannerContainer2());
        template.setNativeDate(ad);

        template.getCloseView().performClick();

        assertEquals(0, parent.getChildCount());
        assertEquals(1, listener.closed);
    }

    @Test
    public void styleNumbersPickTheirTemplates() {
        BaiduNativeAdapter ad = baiduAd();
        assertTrue(AdStyleFactory.createSecondaryStyle(23, app, parent, ad) instanceof BannerAdView);
        assertTrue(AdStyleFactory.createSecondaryStyle(999, app, parent, ad) instanceof NativeAdViewHolder);
        assertTrue(AdStyleFactory.createStyle(25, app, parent, ad) instanceof AnimatedBannerAdView);
    }

    @Test
    public void adWithoutImageOrMediaGetsTheEmptyTemplates() {
        BaiduNativeAdapter ad = new BaiduNativeAdapter(new XAdNativeResponse(), listener);
        assertNull(ad.getMediaView());
        assertTrue(AdStyleFactory.createSecondaryStyle(11, app, parent, ad) instanceof BannerAdTemplate);
        assertTrue(AdStyleFactory.createStyle(25, app, parent, ad) instanceof InteractionAdView2);
    }

    static final class Recorder implements AdListener3 {
        int exposed;
        int clicked;
        int closed;

        @Override public void onAdLoaded() { }

        @Override public void onAdStarted() { }

        @Override public void onAdShown() { }

        @Override public void onAdFailed(String error) { }

        @Override public void onAdClosed() { closed++; }

        @Override public void onAdClicked() { clicked++; }

        @Override public void onAdReady() { }

        @Override public void onAdExpired() { exposed++; }

        @Override public void onAdCompleted() { }

        @Override public void onSkippedVideo() { }
    }
}
