/*
 * Mutable holder for one ad slot: its config item and index, load settings, loader, cache entry,
 * and a requested flag that can be flipped with an atomic compare-and-set.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载状态
 */
public class AdSlotState {
    public PositionConfigBean.PositionConfigItem configItem;

    public int index;

    public Catalog.Measurement loadConfig;

    public AdLoader loader;

    public AdCacheManager2.AdEntry sourceInfo;

    public final AtomicBoolean requested = new AtomicBoolean(false);
}
