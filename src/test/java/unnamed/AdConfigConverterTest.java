package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto.AdConfigResp;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the server's protobuf ad configs become the beans the loaders work on. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigConverterTest {

    private static AdConfigResp.AdRuleConfig rule(String platform, String adId, double ecpm) {
        return AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform(platform).setAdId(adId).setEcpm(ecpm).setAdType(3).build();
    }

    @Test
    public void positionConfigFromServerBytes() throws Exception {
        byte[] wire = AdConfigResp.newBuilder()
                .addConfigs(rule("csj", "c1", 12.5)).addConfigs(rule("gdt", "g1", 8))
                .addBidConfigs(rule("ks", "k1", 20))
                .setAdPositionType(2).setStgId("s1").setAutoStrategyId("a1").setRealTimeBidType(1)
                .setFillAdTargetNum(3).setModuleId(7).addLimitPlatform("baidu")
                .build().toByteArray();

        PositionConfigBean bean = AdConfigConverter.convertPositionConfig(AdConfigResp.parseFrom(wire));

        assertEquals(2, bean.getAdConfig().size());
        assertEquals("gdt", bean.getAdConfig().get(1).getAdPlatform());
        assertEquals(12.5, bean.getAdConfig().get(0).getEcpmPrice(), 0);
        assertEquals("k1", bean.getBidConfigs().get(0).getAdId());
        assertEquals(2, bean.getAdPositionType());
        assertEquals("s1", bean.getStgId());
        assertTrue(bean.isAutoStrategy());
        assertTrue(bean.isBidStrategy());
        assertEquals(3, bean.getFillAdTargetNum());
        assertEquals("7", bean.getModuleId());
        assertEquals("baidu", bean.getLimitPlatform().get(0));
    }

    @Test
    public void emptyServerFieldsKeepDefaults() {
        assertNull(AdConfigConverter.convertPositionConfig(null));

        PositionConfigBean bean = AdConfigConverter.convertPositionConfig(AdConfigResp.getDefaultInstance());

        assertTrue(bean.isEmpty());
        assertNull(bean.getModuleId());
        assertNull(bean.getStgId());
        assertNull(bean.getLimitAdId());
        assertEquals(1, bean.getFillAdTargetNum());
        assertFalse(bean.isAutoStrategy());
        assertFalse(bean.isBidStrategy());
    }

    @Test
    public void globalConfigFromServer() {
        GlobalConfigBeanPb.Resp resp = GlobalConfigBeanPb.Resp.newBuilder()
                .addBasePoolConfigList(GlobalConfigBeanPb.PoolConfig.newBuilder().setPoolId("p1").addPositionId("10"))
                .addImpressionLimits(GlobalConfigBeanPb.ImpressionLimitVO.newBuilder().setAdPositionType(4)
                        .addPlatformLimits(GlobalConfigBeanPb.PlatformLimitVO.newBuilder().setLimitedPlatform("gdt").setLimitedTime(60)))
                .addPositionAdTypeConfigs(GlobalConfigBeanPb.PositionAdTypeConfig.newBuilder().setAdType("5").setExpireTime(30))
                .setWaterfallParallelNum(GlobalConfigBeanPb.WaterfallParallel.newBuilder().setCsjParallelNum(2))
                .setWaterfallDropNum(4)
                .build();

        AdConfig5 config = AdConfigConverter.convertResp(resp);

        assertEquals("10", config.basePoolConfigs.get(0).positionIds.get(0));
        assertEquals("gdt", config.impressionLimits.get(0).platformLimits.get(0).limitedPlatform);
        assertEquals(60, config.impressionLimits.get(0).platformLimits.get(0).limitedTime);
        assertEquals(5, config.positionAdTypeConfigs.get(0).adType);
        assertEquals(30, config.positionAdTypeConfigs.get(0).expireTime);
        assertEquals(2, config.waterfallParallel.csjNum);
        assertEquals(4, config.waterfallDropNum);
    }
}
