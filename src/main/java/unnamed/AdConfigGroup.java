package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 预置广告策略：各广告位类型的配置
 */
public class AdConfigGroup {
    public boolean enabled;
    public boolean showOnLaunch;
    public List<AdPositionItem> positions;

    /**
     * 一个广告位类型的预置配置与其包含的广告位 id
     */
    public static class AdPositionItem {
        public int positionType;
        public List<String> adIds;
        public PositionConfigBean config;

        /** 包装为广告位配置结果 */
        public PositionConfigHolder toRequest(boolean presetCache) {
            PositionConfigHolder holder = new PositionConfigHolder();
            holder.setConfig(config);
            holder.presetCache = presetCache;
            return holder;
        }
    }
}
