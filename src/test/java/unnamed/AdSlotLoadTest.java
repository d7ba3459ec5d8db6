package unnamed;

import static org.robolectric.util.ReflectionHelpers.getField;
import static org.robolectric.util.ReflectionHelpers.getStaticField;
import static org.robolectric.util.ReflectionHelpers.setField;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.syvetor.drama.a.ACompareLoadCenter;
import com.syvetor.drama.play.PlayPage;
import com.syvetor.main.StartTestKt;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto.AdConfigResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 1 (and job 2's fetch): an ad slot made by the ad provider loads through its AdManager; the position config's
 * request (to a hidden server address) waits in the shared queue and is answered here as the server would.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSlotLoadTest {

    /** The page's listener on the slot: what it was told. */
    static final class Outcome extends AdCallback2 {
        String error;
        int loaded;

        @Override public void onError(String msg) { error = msg; }
        @Override public void onLoaded() { loaded++; }
    }

    /** Requests to the app server (a hidden address) wait in a queue that sends nothing. */
    private HeldRequests held;
    private List<Request<?>> queued;

    @Before
    public void holdServerRequests() throws Exception {
        held = new HeldRequests();
        queued = held.queued;
        // the debug build fakes every load unless its debug panel stored a value under its (hidden) key
        MediaStoreProperties.getInstance().putProperty("", "0");
    }

    @After
    public void releaseServerRequests() throws Exception {
        held.close();
    }


    /**
     * Job 2 from the slot's load: the position's config is asked of the server, its protobuf answer is cached for the
     * position, and a row whose network has no plugin ends the slot's load with an error.
     */
    @Test
    public void serverConfigIsCachedAndARowWithoutItsNetworkEndsTheLoadWithAnError() throws Exception {
        AdRequest request = new AdRequest();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setAdPosition("1001");
        Outcome outcome = new Outcome();
        request.setListener(outcome);
        LoginPlugin slot = ComponentManager.getInstance().getAdProvider().createAd(request);
        assertTrue(slot instanceof AdSlotController);

        queued.clear();
        // the preload check runs on its own thread, the load then on the main thread
        slot.stop();
        // position type 5: no ad of that type waits in the shared storage (a cached one would be shown first)
        answerPositionConfig(AdConfigResp.newBuilder().setStgId("stg-1").setAdPositionType(5)
                .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("unknown").setAdId("u1").setAdType(5)).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        assertEquals("stg-1", AdPositionCache.getPositionConfig("1001").getStgId());
        assertNotNull(outcome.error);
        assertEquals(0, outcome.loaded);
    }

    /**
     * A page's ad through AdManager2, shown with the default timeout as the play page does: a load in time reaches the
     * page and stops the clock, the show is counted for the position (job 7), the reward and the close follow; with no
     * answer the page hears the timeout's error and a late load is dropped.
     */
    @Test
    public void pageHearsLoadRewardAndCloseOrTheTimeout() throws Exception {
        int[] heard = new int[4];
        AdManager2 manager = new AdManager2(RuntimeEnvironment.getApplication(), "1002", new AdCallback2() {
            @Override public void onAdLoaded() { heard[0]++; }
            @Override public void onAdError(String msg) { heard[1]++; }
            @Override public void onAdReward() { heard[2]++; }
            @Override public void onAdClosed() { heard[3]++; }
        });
        Listener2 core = (Listener2) getField(getField(getField(manager, "adLoader"), "adDelegate"), "listener");

        manager.showWithDefaultTimeout();
        shadowOf(Looper.getMainLooper()).idle();
        core.onAdLoaded();
        core.onAdExpired();
        core.onAdCompleted();
        core.onAdClosed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertArrayEquals(new int[]{1, 0, 1, 1}, heard);
        assertEquals(1, ShowCountStore.getInstance().getTodayShowCount("1002"));

        manager.showWithDefaultTimeout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        core.onAdLoaded();
        assertArrayEquals(new int[]{1, 1, 1, 1}, heard);
    }

    /** The core's shown and failed events reach a page that listens through AdManager2 under its own names, once. */
    @Test
    public void shownAndFailedEventsReachThePageThroughAdManager2() throws Exception {
        int[] heard = {0, 0};
        AdManager2 manager = new AdManager2(RuntimeEnvironment.getApplication(), "1001", new AdCallback2() {
            @Override public void onAdShowed() { heard[0]++; }
            @Override public void onAdFailed(String msg) { heard[1]++; }
        });
        LoginPlugin slot = (LoginPlugin) getField(manager, "adLoader");
        Listener2 core = (Listener2) getField(getField(slot, "adDelegate"), "listener");

        core.onAdShown();
        core.onAdFailed("no fill");

        assertArrayEquals(new int[]{1, 1}, heard);
    }

    /** DualAdLoader (positions 1050/1051): the primary's load reaches the page once, also when the secondary then fails. */
    @Test
    public void aDualLoadIsReportedOnceWhenTheSecondaryFailsAfterThePrimaryLoaded() throws Exception {
        int[] loaded = {0};
        DualAdLoader dual = new DualAdLoader();
        dual.setCallback(new DualAdLoader.Callback2() {
            @Override public void onAdSkipped() { }
            @Override public void onAdStale() { }
            @Override public void onAdDismissed() { }
            @Override public void onAdResult(boolean showedAd) { }
            @Override public void onAdLoaded() { loaded[0]++; }
            @Override public void onTimeout() { }
        });
        dual.load(RuntimeEnvironment.getApplication(), "1050", "1051", new FrameLayout(RuntimeEnvironment.getApplication()));

        ((Listener2) getField(getField(DualAdLoader.getPrimaryAd(dual), "adDelegate"), "listener")).onAdLoaded();
        ((Listener2) getField(getField(DualAdLoader.getSecondaryAd(dual), "adDelegate"), "listener")).onAdFailed("no fill");
        assertEquals(1, loaded[0]);
    }

    /**
     * What the GDT, Baidu (at ad type 6) and Kuaishou factories (AdLoaderFactory7/3/8) build for a reward video (GDT's
     * interstitial at ad type 12) once the network's name matches (the names are hidden strings, so no factory matches here);
     * the row whose ad id is silentAdId gets a GDT ad that never answers its load.
     */
    public static final class RewardVideoFactory implements AdLoaderFactory {
        /** The GDT reward row (by ad id) whose network never answers its load. */
        static String silentAdId;

        @Override
        public AdLoader createLoader(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem item,
                AdListener3 listener, AdState state, String slot) {
            if (item.getAdId().equals(silentAdId)) {
                return new TtRewardVideoLoader(context, provider, item, listener, state, slot) {
                    @Override public RewardVideoAD createRewardVideoAd(Context c, String posId, RewardVideoADListener l, String data) {
                        return new RewardVideoAD(c, posId, l) { @Override public void loadAD() { } };
                    }
                };
            }
            return provider instanceof TencentAdLoader ? item.getAdType() == 12 ? new InterstitialAdImpl(context, provider, item, listener, state, slot)
                    : new TtRewardVideoLoader(context, provider, item, listener, state, slot)
                    : provider instanceof UpdateSdkInitializer ? new RewardVideoAdapter(context, provider, item, listener, state, slot)
                    : new RewardVideoAd3(context, provider, item, listener, state, slot);
        }
    }

    /**
     * Job 3 (with jobs 1 and 5): the networks registered just after their hidden-name match (the registry's plugins
     * by the rows' platforms, the loader factory by the providers' name); the waterfall's first source (GDT) fails,
     * the second (Kuaishou) loads, and the page hears it through AdManager2; shown with a tip dialog, the dialog
     * shows as the ad does, then the reward and the close reach the page.
     */
    @Test
    public void secondSourceWinsWhenTheFirstFailsAndThePageHearsIt() throws Exception {
        registerNetworks();
        GDTAdSdk.errorCode = 5004;
        try {
            int[] heard = new int[4];
            AdManager2 manager = new AdManager2(RuntimeEnvironment.getApplication(), "1003", new AdCallback2() {
                @Override public void onAdLoaded() { heard[0]++; }
                @Override public void onAdReward() { heard[2]++; }
                @Override public void onAdClosed() { heard[3]++; }
            });
            queued.clear();
            manager.showWithDefaultTimeout();
            answerPositionConfig(AdConfigResp.newBuilder().setStgId("stg-2").setAdPositionType(5).setBidShowTargetEcpm(1000)
                    .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("gdt").setAdId("g1").setAdType(13).setOutSort(1).setEcpm(5))
                    .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("ks").setAdId("k1").setAdType(1).setOutSort(2).setEcpm(3))
                    .build());
            assertArrayEquals(new int[]{1, 0, 0, 0}, heard);

            // the position's show count and its cached config share one hidden key: the count starts afresh
            MmkvProvider.getMmkv("").removeValueForKey("1003");
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            manager.showDialogTip(activity, "watch to unlock");
            shadowOf(Looper.getMainLooper()).idle();
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            assertEquals("watch to unlock",
                    ((TextView) ((ViewGroup) tip.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
            assertArrayEquals(new int[]{1, 0, 1, 1}, heard);
        } finally {
            GDTAdSdk.errorCode = 0;
            unregisterNetworks();
        }
    }

    /**
     * A Baidu reward row loads through the slot and Baidu's stand-in: the slot's loader counts as loaded (the chain
     * asks it so) with the price Baidu gives, not the row's; shown, its show is counted for the position, and the page
     * hears one reward (Baidu tells play end, reward and close apart) and the close.
     */
    @Test
    public void baiduRewardLoadsWithItsOwnPriceAndItsShowIsCountedAndRewardsOnce() throws Exception {
        registerNetworks();
        BDAdConfig.ecpmLevel = "650";
        try {
            int[] heard = new int[3];
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdManager2 manager = new AdManager2(activity, "1007", new AdCallback2() {
                @Override public void onAdLoaded() { heard[0]++; }
                @Override public void onAdRewarded() { heard[1]++; }
                @Override public void onAdClosed() { heard[2]++; }
            });
            queued.clear();
            manager.showWithDefaultTimeout();
            answerPositionConfig(AdConfigResp.newBuilder().setStgId("stg-7").setAdPositionType(5).setBidShowTargetEcpm(1000)
                    .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("bd").setAdId("b7").setAdType(6).setEcpm(4)).build());

            AdLoader loader = ((AdManager) getField(getField(manager, "adLoader"), "adDelegate")).getAdLoader();
            assertTrue(loader instanceof RewardVideoAdapter);
            assertEquals(1, heard[0]);
            assertTrue(loader.isLoaded());
            assertEquals(6.5, loader.getBidEcpm(), 0.0);

            int shows = ShowCountStore.getInstance().getTodayShowCount("1007");
            manager.showInActivity(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(shows + 1, ShowCountStore.getInstance().getTodayShowCount("1007"));
            assertArrayEquals(new int[]{1, 1, 1}, heard);
        } finally {
            BDAdConfig.ecpmLevel = "100";
            unregisterNetworks();
        }
    }

    /**
     * Two GDT rows at one sort, the higher (eCPM 50) never answering: at the chain's timeout the slot takes the lower
     * row that loaded, the page hears it loaded once, and showing it shows that row once.
     */
    @Test
    public void theTimeoutTakesTheLoadedRowWhileABetterRowOfItsSortStaysSilent() throws Exception {
        registerNetworks();
        RewardVideoFactory.silentAdId = "g50";
        try {
            int[] heard = new int[3];
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            AdManager2 manager = new AdManager2(activity, "1008", new AdCallback2() {
                @Override public void onAdLoaded() { heard[0]++; }
                @Override public void onAdError(String msg) { heard[1]++; }
                @Override public void onAdClosed() { heard[2]++; }
            });
            queued.clear();
            manager.showWithDefaultTimeout();
            answerPositionConfig(AdConfigResp.newBuilder().setStgId("stg-8").setAdPositionType(5).setBidShowTargetEcpm(1000)
                    .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("gdt").setAdId("g50").setAdType(13).setOutSort(1).setEcpm(50))
                    .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("gdt").setAdId("g40").setAdType(13).setOutSort(1).setEcpm(40))
                    .build());
            assertArrayEquals(new int[]{1, 0, 0}, heard);
            AdLoader loader = ((AdManager) getField(getField(manager, "adLoader"), "adDelegate")).getAdLoader();
            assertEquals("g40", loader.getAdId());

            int shows = ShowCountStore.getInstance().getTodayShowCount("1008");
            manager.showInActivity(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(loader.isShown());
            assertEquals(shows + 1, ShowCountStore.getInstance().getTodayShowCount("1008"));
            assertArrayEquals(new int[]{1, 0, 1}, heard);
        } finally {
            RewardVideoFactory.silentAdId = null;
            unregisterNetworks();
        }
    }

    /**
     * Three GDT rows at one sort within the chain's timeout, each loading at its row's eCPM: the best (60) stays silent
     * while the two below it load, the cheaper last; once the best fails, the chain and the slot take the better of the
     * two loaded rows, and the page hears it once.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void theBetterLoadedRowIsTakenWhenTheBestRowOfItsSortFails() throws Exception {
        registerNetworks();
        ((Map<String, TypeBinding>) getStaticField(AdSourceManager.class, "registeredConfigs")).get("").type = RowPricedFactory.class;
        RowPricedFactory.silentAdId = "g60";
        AdConfig5.AdConfigItem slotConfig = new AdConfig5.AdConfigItem();
        slotConfig.timeout = 5000;
        Map<Integer, AdConfig5.AdConfigItem> slots = (Map<Integer, AdConfig5.AdConfigItem>) getField(AdConfigManager.getInstance(), "adSlots");
        slots.put(5, slotConfig);
        try {
            int[] heard = new int[2];
            AdManager2 manager = shownManager("1017", heard);
            answerPositionConfig(queued, null, AdConfigResp.newBuilder().setStgId("stg-9").setAdPositionType(5).setBidShowTargetEcpm(1000)
                    .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("gdt").setAdId("g60").setAdType(13).setOutSort(1).setEcpm(60))
                    .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("gdt").setAdId("g40").setAdType(13).setOutSort(1).setEcpm(40))
                    .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("gdt").setAdId("g30").setAdType(13).setOutSort(1).setEcpm(30))
                    .build());
            shadowOf(Looper.getMainLooper()).idle();
            AdManager core = (AdManager) getField(getField(manager, "adLoader"), "adDelegate");
            AdLoaderChain chain = ((AdLoadTask) getField(core, "adCore")).getAdListenerChain();
            AdLoader silent = chain.firstLoader;
            assertEquals("g60", silent.getAdId());
            silent.reportLoadFailure("no fill");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals("g40", chain.peekLoader().getAdId());
            assertEquals("g40", core.getAdLoader().getAdId());
            assertArrayEquals(new int[]{1, 0}, heard);
        } finally {
            slots.remove(5);
            RowPricedFactory.silentAdId = null;
            unregisterNetworks();
        }
    }

    /** GDT reward loaders whose network answers with the row's eCPM; the row whose ad id is silentAdId never answers. */
    public static final class RowPricedFactory implements AdLoaderFactory {
        static String silentAdId;

        @Override
        public AdLoader createLoader(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem item,
                AdListener3 listener, AdState state, String slot) {
            int cents = (int) (item.getEcpmPrice() * 100);
            return new TtRewardVideoLoader(context, provider, item, listener, state, slot) {
                @Override public RewardVideoAD createRewardVideoAd(Context c, String posId, RewardVideoADListener l, String data) {
                    return new RewardVideoAD(c, posId, l) {
                        @Override public void loadAD() {
                            if (!item.getAdId().equals(silentAdId)) {
                                super.loadAD();
                            }
                        }

                        @Override public int getECPM() { return cents; }

                        @Override public String getECPMLevel() { return String.valueOf(cents / 100.0); }
                    };
                }
            };
        }
    }

    /** A position config with no bid list (null, as a config read from JSON may leave it) still builds its waterfall. */
    @Test
    public void aPositionConfigWithoutABidListStillBuildsItsWaterfall() throws Exception {
        registerNetworks();
        try {
            AdLoadTask task = new AdLoadTask(RuntimeEnvironment.getApplication(), new TokenHolder("1010"), new AdState());
            PositionConfigBean config = new PositionConfigBean();
            PositionConfigBean.PositionConfigItem row = new PositionConfigBean.PositionConfigItem();
            row.setAdPlatform("ks");
            row.setAdId("k10");
            row.setAdType(1);
            config.getAdConfig().add(row);
            config.setBidConfigs(null);
            AdLoadTask.callLoadAd(task, "1010", config);
            assertEquals("k10", task.getAdListenerChain().firstLoader.getAdId());
        } finally {
            unregisterNetworks();
        }
    }

    /** A Baidu bid row's loader that has loaded (its bid chain hears it) is not asked to load again. */
    @SuppressWarnings("unchecked")
    @Test
    public void aLoadedBidRowIsNotAskedToLoadAgain() throws Exception {
        registerNetworks();
        ((Map<String, TypeBinding>) getStaticField(AdSourceManager.class, "registeredConfigs")).get("").type = CountingLoadsFactory.class;
        CountingLoadsFactory.loads = 0;
        try {
            shownManager("1011", new int[2]);
            answerPositionConfig(AdConfigResp.newBuilder().setStgId("stg-11").setAdPositionType(5).setBidShowTargetEcpm(1000)
                    .addBidConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("bd").setAdId("b11").setAdType(6).setEcpm(4))
                    .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("ks").setAdId("k11").setAdType(1).setEcpm(3)).build());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(1, CountingLoadsFactory.loads);
        } finally {
            unregisterNetworks();
        }
    }

    /** As RewardVideoFactory, and counts the loads Baidu's reward loader (a bidding one) is asked for. */
    public static final class CountingLoadsFactory implements AdLoaderFactory {
        static int loads;

        @Override
        public AdLoader createLoader(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem item,
                AdListener3 listener, AdState state, String slot) {
            return !(provider instanceof UpdateSdkInitializer) ? new RewardVideoFactory().createLoader(context, provider, item, listener, state, slot)
                    : new RewardVideoAdapter(context, provider, item, listener, state, slot) {
                @Override public void loadAd() {
                    loads++;
                    super.loadAd();
                }
            };
        }
    }

    /**
     * A position on an auto strategy gets a strategy chain; its load starts when the page shows it, and with no strategy
     * downloaded (so no source to load) it ends with an error the page hears, before the timeout.
     */
    @Test
    public void anAutoStrategyPositionsChainStartsItsLoadAndThePageHearsItEnd() throws Exception {
        registerNetworks();
        try {
            int[] heard = new int[2];
            AdManager2 manager = shownManager("1019", heard);
            answerPositionConfig(AdConfigResp.newBuilder().setStgId("stg-9").setAutoStrategyId("auto-9").setAdPositionType(5)
                    .setBidShowTargetEcpm(1000).addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("ks").setAdId("k9").setAdType(1).setEcpm(9)).build());
            assertArrayEquals(new int[]{0, 1}, heard);
        } finally {
            unregisterNetworks();
        }
    }

    /**
     * An ad of the position's type waiting in the shared storage is taken for the page's load, and the load keeps the
     * key it took the ad under (the type's), not the position's own.
     */
    @Test
    public void aStoredAdOfThePositionsTypeIsTakenAndKeptUnderTheTypesKey() throws Exception {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("s10");
        item.setAdType(1);
        ThirdPartyAdLoader stored = new ThirdPartyAdLoader(RuntimeEnvironment.getApplication(), new NoopAdChannel(), item, null, new AdState(), "slot");
        stored.setEcpm(10);
        stored.markLoaded();
        AdCacheManager.getStorage().putAd("6", stored);
        int[] heard = new int[2];
        AdManager2 manager = shownManager("1020", heard);
        answerPositionConfig(AdConfigResp.newBuilder().setStgId("stg-10").setAdPositionType(6).setBidShowTargetEcpm(1000)
                .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("unknown").setAdId("u10").setAdType(1)).build());
        // the page hears the stored ad loaded (its row's network has no plugin), and the load keeps the type's key
        assertArrayEquals(new int[]{1, 0}, heard);
        AdManager core = (AdManager) getField(getField(manager, "adLoader"), "adDelegate");
        assertEquals("6", ((AdLoadTask) getField(core, "adCore")).getAdPosName());
    }

    /**
     * The chain keeps the ad it loaded for the slot (moved out of the waterfall into the slot's cache, not destroyed):
     * once the page hears it loaded, the page's manager says it is ready to show.
     */
    @Test
    public void theLoadedAdTheChainKeepsIsReadyToShow() throws Exception {
        registerNetworks();
        try {
            int[] heard = new int[2];
            AdManager2 manager = shownManager("1021", heard);
            answerPositionConfig(ksConfig("k11", 11));
            assertArrayEquals(new int[]{1, 0}, heard);
            assertTrue(manager.isReady());
        } finally {
            unregisterNetworks();
        }
    }

    /** A cancel the slot's task hears with no status is still recorded for the position's request, with no code. */
    @Test
    public void aCancelWithNoStatusIsRecordedForThePositionsRequestWithNoCode() throws Exception {
        AdManager2 manager = shownManager("1022", new int[2]);
        answerPositionConfig(AdConfigResp.newBuilder().setStgId("stg-12").setAdPositionType(5)
                .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("unknown").setAdId("u12").setAdType(5)).build());
        AdLoadTask task = (AdLoadTask) getField(getField(getField(manager, "adLoader"), "adDelegate"), "adCore");
        AdLoadTask.handleBidResult(task, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HttpResponseRecord.NO_CODE, AdLoadTask.getBidHelper(task).getRecord().getStatusCode());
    }

    /**
     * A strategy chain (the bid strategy's and the auto strategy's) whose loader failed, neither shown nor expired,
     * does not offer it: it looks for the slot's next stored ad, and with none it has nothing to load.
     */
    @Test
    public void aStrategyChainDoesNotOfferItsFailedLoader() {
        Record record = new Record();
        record.setMeta(new AdLoadTask(RuntimeEnvironment.getApplication(), new TokenHolder("1031"), new AdState()));
        for (AdLoaderChain chain : new AdLoaderChain[]{new ChainAdLoader(record, new PositionConfigBean()),
                new AdChainLoader(record, new PositionConfigBean())}) {
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setAdId("f31");
            item.setAdType(1);
            AdLoader failed = new ThirdPartyAdLoader(RuntimeEnvironment.getApplication(), new NoopAdChannel(), item, null, new AdState(), "slot");
            failed.markLoadFailed();
            chain.appendLoader(failed);
            chain.replaced = true;
            assertFalse(chain.canLoad());
        }
    }

    /** A page's manager for the position, shown; heard counts the loads and the errors the page hears. */
    private AdManager2 shownManager(String position, int[] heard) {
        AdManager2 manager = new AdManager2(RuntimeEnvironment.getApplication(), position, new AdCallback2() {
            @Override public void onAdLoaded() { heard[0]++; }
            @Override public void onAdError(String msg) { heard[1]++; }
        });
        queued.clear();
        manager.showWithDefaultTimeout();
        return manager;
    }

    /**
     * Job 4 from the start: the preload the start begins asks the server for its list (held, answered here); the
     * listed position's config is asked and its ad loaded through Kuaishou's stand-in and kept in the cache, where the
     * ad provider lists it for its placement; then the preload goes on to the shared high-eCPM pool.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void startPreloadCachesTheListedPositionsAdThenLoadsThePool() throws Exception {
        registerNetworks();
        try {
            // the Application's start asked before the queue was held: its preload as in a new process
            setField(AdPreloadManager.getInstance(), "initialized", new AtomicBoolean());
            setField(AdPreloadManager.getInstance(), "preloading", new AtomicBoolean());
            queued.clear();
            ComponentManager.getInstance().getPreloadComponent().preload();
            JSONObject list = new JSONObject().put("adLoadQueueSize", 1)
                    .put("positionList", new JSONArray().put(new JSONObject().put("adPosId", "1004")));
            ((BaseRequest<String>) held.last()).deliverResponse(new JSONObject().put("", list.toString()).toString());
            assertFalse(AdPreloadManager.getInstance().isPreloading());
            answerPositionConfig(AdConfigResp.newBuilder().setStgId("stg-4").setAdPositionType(5).setBidShowTargetEcpm(1000)
                    .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("ks").setAdId("k4").setAdType(1).setEcpm(7)).build());
            assertEquals("stg-4", AdPositionCache.getPositionConfig("1004").getStgId());
            assertEquals(List.of(new ValidCache("k4", "1004", 7, 0)), ComponentManager.getInstance().getAdProvider().queryValidCaches("1004", 6));
            assertTrue(AdPreloadManager.getInstance().isPreloading());
        } finally {
            unregisterNetworks();
        }
    }

    /**
     * Job 4: a preload (as in a new start) whose listed position has its ad in the cache already, from an earlier
     * preload, skips the position and still goes on to the shared high-eCPM pool.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void preloadWhoseListedPositionIsCachedStillLoadsThePool() throws Exception {
        registerNetworks();
        try {
            JSONObject list = new JSONObject().put("adLoadQueueSize", 1)
                    .put("positionList", new JSONArray().put(new JSONObject().put("adPosId", "1009").put("vAdPosId", "v9")));
            for (int start = 0; start < 2; start++) {
                setField(AdPreloadManager.getInstance(), "initialized", new AtomicBoolean());
                setField(AdPreloadManager.getInstance(), "preloading", new AtomicBoolean());
                queued.clear();
                ComponentManager.getInstance().getPreloadComponent().preload();
                ((BaseRequest<String>) held.last()).deliverResponse(new JSONObject().put("", list.toString()).toString());
                if (start == 0) {
                    answerPositionConfig(ksConfig("k9", 7).toBuilder().setVrAdPosId("v9").build());
                    assertTrue(AdCacheManager.getCacheBackend().hasPool("v9"));
                }
            }
            assertTrue(AdPreloadManager.getInstance().isPreloading());
        } finally {
            unregisterNetworks();
        }
    }

    /** Job 4's shared pool: an ad of the pool loaded on demand is told to the ad requests under its own placement id. */
    @SuppressWarnings("unchecked")
    @Test
    public void aPoolAdLoadedOnDemandIsToldUnderItsPlacementId() throws Exception {
        registerNetworks();
        List<AdSourceInfo> told = new ArrayList<>();
        ResultCallback9<AdSourceInfo> request = told::add;
        AdRequestManager.getInstance().addAdRequest(request);
        try {
            queued.clear();
            AdConfigManager2.getInstance().refreshPosition("9");
            JSONObject pool = new JSONObject().put("adPoolId", "5009").put("adPositionType", 9).put("minCacheCount", 1)
                    .put("adConfig", new JSONArray().put(new JSONObject().put("adPlatform", "ks").put("adId", "k59").put("adType", 1).put("ecpm", 9)));
            ((BaseRequest<String>) held.last()).deliverResponse(new JSONObject()
                    .put("", new JSONObject().put("poolConfigs", new JSONArray().put(pool)).toString()).toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(1, told.size());
            assertEquals(AdCacheManager.getStorage().getItems("9").iterator().next().loader.getPlacementId(), told.get(0).placementId);
        } finally {
            AdRequestManager.getInstance().removeAdRequest(request);
            unregisterNetworks();
        }
    }

    /** A cancel that comes with no status reaches the slot's page as a state change. */
    @Test
    public void aCancelWithoutAStatusReachesThePage() throws Exception {
        List<NamedItem> heard = new ArrayList<>();
        AdRequest request = new AdRequest();
        request.setContext(RuntimeEnvironment.getApplication());
        request.setAdPosition("1001");
        request.setListener(new AdCallback2() {
            @Override public void onStateChanged(NamedItem item) { heard.add(item); }
        });
        LoginPlugin slot = ComponentManager.getInstance().getAdProvider().createAd(request);
        ((Listener2) getField(getField(slot, "adDelegate"), "listener")).onCancelled(null);
        assertEquals(1, heard.size());
    }

    /**
     * Job 10 from the start: two positions' Kuaishou ads load through their slots (eCPM 80 at ratio 0.2, eCPM 20 at
     * ratio 1) and the compare shows the one whose price × ratio is higher.
     */
    @Test
    public void compareShowsTheLoadedAdWithTheHigherWeightedPrice() throws Exception {
        NewProcess.start();
        registerNetworks();
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ACompareLoadCenter.LoadRequest request = new ACompareLoadCenter.LoadRequest();
            request.setActivity(activity);
            Map<String, ACompareLoadCenter.LoadRequest.Metric> metrics = new LinkedHashMap<>();
            metrics.put("1005", metric(0.2));
            metrics.put("1006", metric(1.0));
            request.setMetrics(metrics);
            request.setListener(new AdCallback2() {
                @Override public void onAdLoaded() {
                    // the positions' show counts and their cached configs share one hidden key: the counts start afresh
                    metrics.keySet().forEach(MmkvProvider.getMmkv("")::removeValueForKey);
                    ACompareLoadCenter.Companion.getInstance().openCompare(request);
                }
            });
            queued.clear();
            ACompareLoadCenter.Companion.getInstance().startLoad(request, null);
            answerPositionConfig("1005", ksConfig("k5", 80));
            answerPositionConfig("1006", ksConfig("k6", 20));
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(0, ShowCountStore.getInstance().getTodayShowCount("1005"));
            assertEquals(1, ShowCountStore.getInstance().getTodayShowCount("1006"));
        } finally {
            unregisterNetworks();
        }
    }

    /** What the play page's players are told (play on: 1). */
    private final List<Integer> playStates = new ArrayList<>();

    @Subscribe
    public void onPlayState(StatusHolder state) {
        playStates.add(state.status);
    }

    /**
     * Job 10's pause ad, from the player: its showAOnPause starts the ad page at the pause position (a hidden text,
     * one of those the page shows over the top page at once); the page's listener shows the ad once it loads (GDT's
     * stand-in: Kuaishou's loader reads the position as its slot number), and the ad's close goes on to the player's
     * listener, which tells the players to play on.
     */
    @Test
    public void thePlayersPauseAdShowsOnceLoadedAndItsCloseTellsThePlayersToPlayOn() throws Exception {
        registerNetworks();
        StartTestKt.indexRequestUnderWay();
        try {
            PlayPage page = new PlayPage("/Drama/InnerDramaPlayFragment", "innerDramaPlayFragment", player -> Unit.INSTANCE);
            EventBus.getDefault().register(this);
            queued.clear();
            page.getActivity().showAOnPause(UserGroupTexts.footerText);
            answerPositionConfig(queued, null, AdConfigResp.newBuilder().setStgId("stg-7").setAdPositionType(5).setBidShowTargetEcpm(1000)
                    .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("gdt").setAdId("g7").setAdType(13).setEcpm(50)).build());
            // the position's show count and its cached config share one hidden key: the count starts afresh
            MmkvProvider.getMmkv("").removeValueForKey(UserGroupTexts.footerText);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertEquals(1, ShowCountStore.getInstance().getTodayShowCount(UserGroupTexts.footerText));
            assertEquals(List.of(1), playStates);
        } finally {
            StartTestKt.indexRequestEnded();
            EventBus.getDefault().unregister(this);
            unregisterNetworks();
        }
    }

    private static ACompareLoadCenter.LoadRequest.Metric metric(double ratio) {
        ACompareLoadCenter.LoadRequest.Metric metric = new ACompareLoadCenter.LoadRequest.Metric();
        metric.setRatio(ratio);
        return metric;
    }

    public static AdConfigResp ksConfig(String adId, double ecpm) {
        return AdConfigResp.newBuilder().setStgId("stg-" + adId).setAdPositionType(5).setBidShowTargetEcpm(1000)
                .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("ks").setAdId(adId).setAdType(1).setEcpm(ecpm)).build();
    }

    /** The GDT, Kuaishou and Baidu plugins and the reward video factory, as registered after their hidden-name match. */
    @SuppressWarnings("unchecked")
    public static void registerNetworks() throws Exception {
        Map<String, AdProviderBase> plugins = (Map<String, AdProviderBase>) getField(AdSourceManager.getExistingInstance(), "adapters");
        TypeBinding binding = new TypeBinding();
        binding.type = RewardVideoFactory.class;
        ((Map<String, TypeBinding>) getStaticField(AdSourceManager.class, "registeredConfigs")).put("", binding);
        plugins.put("gdt", new TencentAdLoader());
        KuaishouAdLoader2 ks = new KuaishouAdLoader2();
        ks.doLoad(RuntimeEnvironment.getApplication(), AdConfig.newBuilder().setKeyB("ks-app").build());
        plugins.put("ks", ks);
        plugins.put("bd", new UpdateSdkInitializer());
    }

    @SuppressWarnings("unchecked")
    public static void unregisterNetworks() {
        Map<String, AdProviderBase> plugins = (Map<String, AdProviderBase>) getField(AdSourceManager.getExistingInstance(), "adapters");
        plugins.remove("gdt");
        plugins.remove("ks");
        plugins.remove("bd");
        ((Map<String, TypeBinding>) getStaticField(AdSourceManager.class, "registeredConfigs")).remove("");
    }

    private void answerPositionConfig(AdConfigResp config) throws InterruptedException {
        answerPositionConfig(null, config);
    }

    private void answerPositionConfig(String position, AdConfigResp config) throws InterruptedException {
        answerPositionConfig(queued, position, config);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Waits for the position config's request (asked on its own thread; of that position unless null) and answers it with
     * the config; what the answer posts on the main looper is left to the caller.
     */
    public static void answerPositionConfig(List<Request<?>> queued, String position, AdConfigResp config) throws InterruptedException {
        Predicate<Request<?>> asksConfig = r -> r instanceof ProtoRequest.ByteRequest && (position == null
                || new String(((ProtoRequest.ByteRequest<?>) r).getBody(), StandardCharsets.ISO_8859_1).contains(Base64Encoder.encode(position)));
        for (int i = 0; i < 300 && queued.stream().noneMatch(asksConfig); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Request<?> asked : queued) {
            if (asksConfig.test(asked)) {
                ((ProtoRequest.ByteRequest<?>) asked).deliverResponse(
                        NetProtobuf.Response.newBuilder().setCode(0).setData(config.toByteString()).build().toByteArray());
            }
        }
    }
}
