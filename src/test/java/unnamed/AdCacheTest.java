package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The ad storage cache: a loaded ad is kept under its scene and handed back; one past its expiry is dropped. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    private AdConfig appConfig;

    @Before
    public void setUp() {
        // the SDK config the start hands to AppCore (an emptied cache asks for its position's config again)
        appConfig = AppCore.getAppConfig();
        AppCore.setAppConfig(AdConfig.newBuilder().build());
    }

    @After
    public void tearDown() {
        AppCore.setAppConfig(appConfig);
    }

    private static ThirdPartyAdLoader loadedAd(String adId, double ecpm, String placement) {
        ThirdPartyAdLoader loader = loadedAd(adId, ecpm);
        loader.setTokenHolder(new TokenHolder(placement));
        return loader;
    }

    private static ThirdPartyAdLoader loadedAd(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setAdType(3);
        ThirdPartyAdLoader loader = new ThirdPartyAdLoader(RuntimeEnvironment.getApplication(), new NoopAdChannel(), item, null, new AdState(), "slot");
        loader.setEcpm(ecpm);
        loader.markLoaded();
        return loader;
    }

    @Test
    public void loadedAdIsCachedPerSceneAndDroppedOnceExpired() {
        AdCache storage = AdCacheManager.getStorage();
        ThirdPartyAdLoader ad = loadedAd("a1", 10);
        storage.putAd("1", ad);
        assertNull(storage.getAd("2", false));
        assertSame(ad, storage.getAd("1", false));

        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        assertNull(storage.getAd("1", false));
        assertFalse(storage.containsAd("1"));
    }

    @Test
    public void higherPricedAdIsHandedBackFirst() {
        AdCache storage = AdCacheManager.getStorage();
        ThirdPartyAdLoader low = loadedAd("a2", 10);
        ThirdPartyAdLoader high = loadedAd("a3", 50);
        storage.putAd("3", low);
        storage.putAd("3", high);
        assertSame(high, storage.getAd("3", false));
    }

    /**
     * The ad provider lists the cached ads of a placement, highest eCPM first and at most as many as asked; a shown or
     * expired ad is no longer listed (nor valid).
     */
    @Test
    public void providerListsAPlacementsValidCachedAdsByEcpm() {
        AdCache storage = AdCacheManager.getStorage();
        ThirdPartyAdLoader shown = loadedAd("v1", 90, "p1");
        storage.putAd("4", loadedAd("v2", 10, "p1"));
        storage.putAd("4", loadedAd("v3", 50, "p1"));
        storage.putAd("4", loadedAd("v4", 70, "p2"));
        storage.putAd("4", shown);
        shown.markShown();
        ComponentManager.AdProvider ads = ComponentManager.getInstance().getAdProvider();
        assertEquals(List.of(new ValidCache("v3", "p1", 50, 0), new ValidCache("v2", "p1", 10, 0)), ads.queryValidCaches("p1", 6));
        assertEquals(List.of(new ValidCache("v3", "p1", 50, 0)), ads.queryValidCaches("p1", 1));
        assertTrue(ads.isAdValid("v4"));
        assertFalse(ads.isAdValid("v1"));

        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        assertTrue(ads.queryValidCaches("p1", 6).isEmpty());
        assertFalse(ads.isAdValid("v4"));
    }

    /** A slot's loaded ads merged into the storage (as a finished load hands them on): one already shown stays out. */
    @Test
    public void mergingASlotsAdsIntoTheStorageLeavesOutAShownOne() {
        AdCache slotAds = AdCacheManager.newFileStorage("7");
        ThirdPartyAdLoader shown = loadedAd("s1", 60);
        ThirdPartyAdLoader fresh = loadedAd("s2", 30);
        slotAds.putAd("7", shown);
        slotAds.putAd("7", fresh);
        shown.markShown();
        AdCache storage = AdCacheManager.getStorage();
        storage.merge("7", slotAds);
        assertEquals(1, storage.getItems("7").size());
        assertSame(fresh, storage.getAd("7", false));
    }
}
