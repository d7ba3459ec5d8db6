package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ads-sdk-render, ads-sdk: the ad networks' providers start their SDKs (through the stand-ins) with the app's per-network keys. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkInitTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = new ArrayList<>();
    private final AdProviderBase.LoadCallback callback = (success, error) -> results.add(success + " " + error);

    @After
    public void tearDown() {
        TTAdSdk.errorCode = 0;
        TTAdSdk.initialized = false;
        KsAdSDK.initialized = false;
    }

    /** CSJ: the SDK starts with the app id and the provider reports success; a failing start and a missing app id report failure. */
    @Test
    public void csjProviderReportsTheSdkStart() {
        AdSourceConfigCache.init(context); // as the start's PluginLoader does
        AdConfig config = AdConfig.newBuilder().setAppId("5001").build();
        new PangleAdapter().loadAd(context, config, callback);
        assertTrue(TTAdSdk.initialized);

        TTAdSdk.errorCode = 40000;
        new PangleAdapter().loadAd(context, config, callback);
        new PangleAdapter().loadAd(context, AdConfig.newBuilder().build(), callback);

        assertEquals(3, results.size());
        assertEquals("true null", results.get(0));
        assertTrue(results.get(1).startsWith("false"));
        assertTrue(results.get(2).startsWith("false"));
    }

    /** Kuaishou: the SDK is started only when the app's Kuaishou app id is set. */
    @Test
    public void kuaishouProviderNeedsItsAppId() {
        new KuaishouAdLoader2().doLoad(context, AdConfig.newBuilder().build());
        assertFalse(KsAdSDK.initialized);

        KuaishouAdLoader2 provider = new KuaishouAdLoader2();
        provider.doLoad(context, AdConfig.newBuilder().setKeyB("90010").build());
        assertTrue(KsAdSDK.initialized);
        assertTrue(provider.isPaused());
    }

    /** A provider started through loadAd reports its start as it went: Kuaishou without its app id reports a failure. */
    @Test
    public void kuaishouProviderReportsAStartWithoutItsAppIdAsFailed() {
        new KuaishouAdLoader2().loadAd(context, AdConfig.newBuilder().build(), callback);
        new KuaishouAdLoader2().loadAd(context, AdConfig.newBuilder().setKeyB("90010").build(), callback);
        assertEquals(List.of("false null", "true null"), results);
    }
}
