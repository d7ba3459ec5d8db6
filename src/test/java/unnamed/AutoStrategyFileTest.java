package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the preset strategy file becomes the catalogue, and the catalogue cache keeps one strategy a code. */
@RunWith(RobolectricTestRunner.class)
public class AutoStrategyFileTest {

    @Test
    public void presetFileGivesInlineStrategiesAndAddresses() throws Exception {
        byte[] wire = AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addFlash(AdAutoStrategyFileProto.AdAutoStrategyConfig.newBuilder().setAutoStrategyId("s1").setAdPositionType(2)
                        .addAdAutoStrategyTables(AdAutoStrategyFileProto.AdAutoStrategyGroup.newBuilder()
                                .setAbscissa(5).setBidPriceHigh(200).setBidPriceLow(80).addAdPlatforms("ks")
                                .addAutoStrategyDetails(AdAutoStrategyFileProto.AdAutoStrategyItem.newBuilder()
                                        .setEcpmGapHigh(30).setEcpmGapLow(5).setOrdinate("1").setProbability(0.7))))
                .addAddr(AdAutoStrategyFileProto.AutoStrategyAddress.newBuilder().setAutoStrategyId("s2").setAdPositionType(3).setUrl("u2"))
                .build().toByteArray();

        Catalog catalog = AutoStrategyParser.parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse.parseFrom(wire));

        Catalog.Section group = catalog.getArchived().get(0).getSections().get(0);
        assertEquals(5, group.getEndOffset());
        assertEquals(200, group.getPriority());
        assertEquals(80, group.getStartOffset());
        assertEquals("ks", group.getLabels().get(0));
        assertEquals(30, group.getMeasurements().get(0).getRank());
        assertEquals(0.7, group.getMeasurements().get(0).getWeight(), 0);
        Catalog.Category address = catalog.getCategories().get(0);
        assertEquals("s2", address.getName());
        assertEquals("u2", address.getCode());
        assertNull(address.getSections());
    }

    @Test
    public void cacheReplacesStrategyOfSameCodeAndUpdatesOnlyKnownOnes() {
        assertFalse(AdCacheStore.hasCachedData());
        AdCacheStore.saveItem(category("a", "first"));
        AdCacheStore.saveItem(category("a", "second"));
        AdCacheStore.updateItem(category("b", "unknown"));

        assertTrue(AdCacheStore.hasCachedData());
        assertEquals(1, AdCacheStore.getCached().getCategories().size());
        assertEquals("second", AdCacheStore.getCached().getCategories().get(0).getName());
    }

    private static Catalog.Category category(String code, String name) {
        Catalog.Category c = new Catalog.Category();
        c.setCode(code);
        c.setName(name);
        return c;
    }
}
