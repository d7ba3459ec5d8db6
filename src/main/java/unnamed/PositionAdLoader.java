/*
 * Builds the candidate ad list for one ad position and binds loaders to it. getAds walks the
 * position's config items and resolves each item's platform to a cache entry through findEntry,
 * which falls back to a fixed default key. It then picks a load configuration for the item's eCPM
 * and keeps only the items that pass the entry's eCPM floor, offsetX. bindLoader pushes the chosen
 * entry and load configuration into the loader after the superclass binding. logLoadedAds reports
 * the loaded count to StatsReporter. The other overrides hand off to AdListLoader, and every
 * method prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 广告位加载器
 */
public class PositionAdLoader extends AdListLoader {

    /**
     * Stored here as well as passed to the superclass, because findEntry reads its adResults map
     * of platform entries.
     */
    public AdChainController adPool;

    public PositionAdLoader(AdChainController adPool, PositionConfigBean positionConfigBean, Record record, boolean preload) {
        super(adPool, positionConfigBean, record, preload);
        this.adPool = adPool;
    }

    @Override
    public List<AdSlotState> getAds() {
        long startTime = System.currentTimeMillis();
        // A new list is built on each call, and items keep their config order.
        final List<AdSlotState> ads = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> temp = positionConfig.getAdConfig();
        // A null or empty config list yields an empty list, never null.
        if (temp != null && temp.size() > 0) {
            for (PositionConfigBean.PositionConfigItem adConfigItem : temp) {
                double ecpm = adConfigItem.getEcpmPrice(); //ecpm_price
                // 根据平台名称拿到这个平台
                AdCacheManager2.AdEntry slot = findEntry(adConfigItem.getAdPlatform());
                // Stays null when no entry is found, which sends the item to the drop branch
                // below.
                Catalog.Measurement loadConfig = null;
                if (slot != null) {
                    // findSlotAt picks the measurement for this eCPM from the entry. A null result
                    // also drops the item.
                    loadConfig = AdCacheManager2.findSlotAt(ecpm, slot);
                }
                if (loadConfig != null) {
                    //默认为0.00时,认为没有设置offset
                    if (slot.offsetX > 0.00 && ecpm < slot.offsetX) {
                        // The floor test is strict. With offsetX 1.5, an item at eCPM 1.2 is
                        // skipped with a warning, while one at exactly 1.5 is kept.
                        LogUtils.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.weight
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.offsetX
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }
                    // Each kept item carries its entry, its config item and the chosen load
                    // config. bindLoader later reads sourceInfo and loadConfig from it, and both
                    // are always non-null here.
                    AdSlotState state = new AdSlotState();
                    state.sourceInfo = slot;
                    state.configItem = adConfigItem;
                    state.loadConfig = loadConfig;
                    ads.add(state);
                    // The debug check guards the string building, so the concatenation only runs
                    // when logging is on.
                    if (LogUtils.isDebugEnabled()) {
                        LogUtils.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + state.sourceInfo.weight
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadConfig.getCount()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadConfig.getRank()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // There are two ways to drop an item here. Either no entry exists for the
                    // platform, not even the default one, or the entry has no measurement for this
                    // eCPM. Both cases only log when debug is on.
                    if (slot == null) {
                        if (LogUtils.isDebugEnabled()) {
                            LogUtils.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        if (LogUtils.isDebugEnabled()) {
                            LogUtils.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigItem.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.weight
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }

    @Override
    public void recordEvent(String eventType, String adType) {
        long startTime = System.currentTimeMillis();
        super.recordEvent(eventType, adType);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAds(@MainThread AdResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        super.loadAds(resultCallback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdSlotState adSlotState, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.bindLoader(adSlotState, loader);
        // Runs after the superclass binding and hands the loader the entry and load config chosen
        // in getAds. A state that was not built by getAds could have these fields null.
        loader.applyAdEntry(adSlotState.sourceInfo, adSlotState.loadConfig);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long startTime = System.currentTimeMillis();
        super.setPositionConfig(positionConfigBean);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List sortAds(List adBeans) {
        long startTime = System.currentTimeMillis();
        // Sorting and filtering belong to AdListLoader. This override and the next two only add
        // the timing check.
        List<AdSlotState> result = super.sortAds(adBeans);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List sortAdsBy(List adBeans, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        List<AdSlotState> result = super.sortAdsBy(adBeans, comparator);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List filterAds(List adBeans) {
        long startTime = System.currentTimeMillis();
        List<AdSlotState> result = super.filterAds(adBeans);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void logLoadedAds(List<AdSlotState> adInfos) {
        long startTime = System.currentTimeMillis();
        super.logLoadedAds(adInfos);
        // Runs after the superclass logging. adInfos must not be null, since size() is read here.
        StatsReporter.getInstance().reportCount(
                StatsReporter.EVENT_ADS_LOADED,
                adInfos.size());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 找到对应平台的广告配置信息，没有时取默认配置
     */
    public AdCacheManager2.AdEntry findEntry(String adPlatform) {
        long startTime = System.currentTimeMillis();
        // An unknown platform is replaced with a fixed default key, so the lookup falls back to
        // the default entry. If that key is also absent, get returns null.
        if (!adPool.adResults.containsKey(adPlatform)) { //不存在对应平台的配置
            adPlatform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        AdCacheManager2.AdEntry adInfo = adPool.adResults.get(adPlatform);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030892L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
