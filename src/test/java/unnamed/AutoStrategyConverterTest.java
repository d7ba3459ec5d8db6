package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the server's auto strategies become the catalogue that reorders sources. */
@RunWith(RobolectricTestRunner.class)
public class AutoStrategyConverterTest {

    @Test
    public void strategiesBecomeCatalogue() throws Exception {
        AdAutoStrategyProto.AdAutoStrategyTable table = AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                .setAbscissa(9).setBidPriceHigh(300).setBidPriceLow(100).addAdPlatforms("csj").addAdPlatforms("gdt")
                .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                        .setEcpmGapHigh(50).setEcpmGapLow(10).setOrdinate("2").setProbability(0.4))
                .build();
        byte[] wire = AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("v1").setAdPositionType(3).addAdAutoStrategyTables(table))
                .addAutoV2Strategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("v2").setAdPositionType(4))
                .build().toByteArray();

        Catalog catalog = AutoStrategyConverter.fromResponse(AdAutoStrategyProto.AdAutoStrategyResponse.parseFrom(wire));

        Catalog.Category v1 = catalog.getArchived().get(0);
        assertEquals("v1", v1.getName());
        assertEquals(3, v1.getPosition());
        Catalog.Section section = v1.getSections().get(0);
        assertEquals(9, section.getEndOffset());
        assertEquals(300, section.getPriority());
        assertEquals(100, section.getStartOffset());
        assertEquals("gdt", section.getLabels().get(1));
        Catalog.Measurement m = section.getMeasurements().get(0);
        assertEquals(50, m.getRank());
        assertEquals(10, m.getCount());
        assertEquals("2", m.getIndex());
        assertEquals(0.4, m.getWeight(), 0);
        assertEquals("v2", catalog.getCategories().get(0).getName());
        assertEquals(4, catalog.getCategories().get(0).getPosition());
    }
}
