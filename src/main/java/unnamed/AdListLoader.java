/*
 * Turns a position configuration into a ranked list of ad slots, each bound to a loader, and hands
 * that list to a callback on the main thread. loadAds moves the work to a worker thread. There,
 * deliverResult wraps each config item in a slot, sorts the slots by descending eCPM and numbers
 * them into price tiers. sortAds then creates loaders and keeps only the slots that got one. Tiers
 * must be assigned before loaders are built, because bindLoader copies the slot's index into its
 * loader. The log tag and prefix stay null until recordEvent sets them, so earlier log lines start
 * with "null".
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListLoader implements AdListManager  {
    public AdLoaderChain adContext;
    public String logPrefix;
    public String logTag;
    public PositionConfigBean positionConfig;
    public Record loaderFactory;
    /**
     * Passed on as usePriorityStrategy of each load request built by buildLoadConfig.
     */
    public boolean preload;

    public AdListLoader(AdLoaderChain adContext, PositionConfigBean positionConfig, Record loaderFactory, boolean preload) {
        this.preload = preload;
        this.positionConfig = positionConfig;
        this.adContext = adContext;
        this.loaderFactory = loaderFactory;
    }

    /**
     * 获取广告列表，按照ECPM价格排序并打上档位序号，
     * 创建加载器后在主线程回调结果
     *
     * @param callback 结果回调
     */
    private void deliverResult(final AdResultCallback<List<AdSlotState>> callback) {

        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode( new byte[]{},  new byte[]{}));

        List<AdSlotState> ads = getAds();

        // Sorting happens in place on the fresh list returned by getAds, so no list owned by a
        // caller is reordered.
        ads = sortAdsBy(ads,
                new EcpmComparator());

        // 对广告列表打上档位序号
        ads = filterAds(ads);

        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode( new byte[]{},  new byte[]{}) + ads.size());

        // Slots whose loader cannot be created are dropped, so the list delivered can be smaller
        // than the size logged just above.
        List<AdSlotState> lAds = sortAds(ads);
        // The whole pipeline above runs on the worker thread started by loadAds, and only the
        // callback is moved to the main thread.
        ThreadHelper.postToMain(() -> {
            callback.onResult(lAds);
        });
    }

    /**
     * 打印日志
     *
     * @param slots 已绑定加载器的广告列表
     */
    public void logLoadedAds(List<AdSlotState> slots) {
        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode( new byte[]{},  new byte[]{}));
    }

    /**
     * 按ECPM价格为已排序的广告打上档位序号，价格相同的广告序号相同
     *
     * @param slots 已排序的广告列表
     */
    @Override
    public List<AdSlotState> filterAds(List<AdSlotState> slots) {
        // sameCount counts distinct prices seen so far. Equal prices sit next to each other in the
        // sorted list, so they share one tier. Example: prices 5.0, 5.0, 3.0 get tiers 1, 1, 2.
        int sameCount = 0;
        // Starting at -999 makes the first item open tier 1, unless its price is exactly -999, in
        // which case it gets tier 0.
        double lastEcpm = -999;
        int levelNo = 0;
        for (AdSlotState item : slots) {
            double ecpmPrice = item.configItem.getEcpmPrice();
            // Prices are compared with exact double equality, so prices that differ only slightly
            // fall into separate tiers.
            if (lastEcpm != ecpmPrice) {
                sameCount++;
            }
            levelNo = sameCount;
            item.index = levelNo;

            if (LogUtils.isDebugEnabled()) {
                LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode( new byte[]{},  new byte[]{}) + item.configItem.getAdId() + StringDecoder.decode( new byte[]{},  new byte[]{}) + ecpmPrice + StringDecoder.decode( new byte[]{},  new byte[]{}) + levelNo);
            }

            lastEcpm = ecpmPrice;
        }

        // The same list is returned after being changed in place.
        return slots;
    }

    /**
     * 返回广告列表
     *
     * @return 由位置配置生成的广告列表
     */
    @Override
    public List<AdSlotState> getAds() {
        List<AdSlotState> ads = new ArrayList<>();

        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = positionConfig.getAdConfig();
        // A null or empty config gives an empty list, and the pipeline then delivers an empty list
        // to the callback.
        if (adConfigs != null && adConfigs.size() > 0) {
            for (PositionConfigBean.PositionConfigItem adConfig : adConfigs) {
                AdSlotState adState = new AdSlotState();
                adState.configItem = adConfig;
                ads.add(adState);
            }
        }
        return ads;
    }


    /**
     * 设置位置配置
     *
     * @param positionConfig 位置配置
     */
    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    /**
     * 绑定加载器到当前广告项状态
     *
     * @param adState 广告项状态，包括配置信息和档位序号等。
     * @param loader  广告加载器，这个对象负责实际的广告加载操作。
     */
    public void bindLoader(AdSlotState adState, AdLoader loader) {
        // adIndex takes the tier number set by filterAds, so this call is only meaningful after
        // tiering.
        loader.adIndex = (adState.index);
        adState.loader = (loader);
    }

    /**
     * 设置日志标签和前缀
     *
     * @param tag    日志标签
     * @param prefix 日志前缀
     */
    @Override
    public void recordEvent(String tag, String prefix) {
        logPrefix = prefix;
        logTag = tag;
    }

    /**
     * 创建加载器
     *
     * @param configItem  广告位配置项
     * @param config      广告配置项
     * @param loadConfig  加载配置项
     * @param platformBlockFilter 广告平台过滤器
     * @return 加载结果
     */
    public AdLoadManager.LoadResult createLoader(PositionConfigBean.PositionConfigItem configItem,
                                                 AdConfig5.AdConfigItem config,
                                                 AdLoadManager.RequestObject loadConfig,
                                                 @Nullable PositionFilter platformBlockFilter) {
        // Failures come back inside the result; a null loader means sortAds drops the item.
        AdLoadManager.LoadResult result = AdLoadManager.prepareItem(loadConfig, configItem, config, platformBlockFilter);


        // The message is logged only when no loader was made, and a message that comes with a
        // loader is ignored.
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                LogUtils.debugChunks(logTag, logPrefix + result.message);
            }
        }

        return result;
    }

    @Override
    public void loadAds(@MainThread final AdResultCallback<java.util.List<AdSlotState>> callback) {
        // Returns at once, and the list arrives later through the callback.
        ThreadHelper.executeOnWorker(() -> deliverResult(callback));
    }

    /**
     * 构建加载配置
     *
     * @return 加载配置
     */
    public AdLoadManager.RequestObject buildLoadConfig() {
        // Each sortAds call builds one request object, and every item's createLoader call shares
        // it.
        AdLoadManager.RequestObject loadConfig = new AdLoadManager.RequestObject();
        loadConfig.placeKey = (adContext.placementId);
        loadConfig.usePriorityStrategy = (preload);
        loadConfig.context = (adContext.context);
        loadConfig.positionConfig = (positionConfig);
        loadConfig.adContext = (adContext.adSlot);
        loadConfig.listener = (adContext.config.getPayload());
        loadConfig.timeoutMillis = (adContext.config.getTimestamp());
        return loadConfig;
    }

    @Override
    public List<AdSlotState> sortAds(List<AdSlotState> slots) {

        LogUtils.debugChunks(logTag, logPrefix + StringDecoder.decode( new byte[]{},  new byte[]{}));

        List<AdSlotState> sorted = new ArrayList<>();
        // Looked up once from AdConfigManager by the context's slot index and passed to each
        // createLoader call.
        AdConfig5.AdConfigItem config = AdConfigManager.getInstance().getAdSlot(adContext.getSlotIndex());


        // 获取广告平台过滤器
        AdPlatformBlockFilter adPlatformBlockFilter = AppCore.isDebugMode() ? new AdPlatformBlockFilter() : null;

        // 广告token追踪器
        TokenTracker tokenTracker = new TokenTracker(adContext.getAdUnitId());

        // Set when any item reports skipped. At most one toast is shown after the loop, no matter
        // how many items were skipped.
        boolean hasOrgSource = false;  //是否有广告项被跳过

        AdLoadManager.RequestObject loadConfig = buildLoadConfig();
        for (AdSlotState item : slots) {
            // 创建广告加载器
            AdLoadManager.LoadResult result = createLoader(
                    item.configItem,
                    config,
                    loadConfig,
                    adPlatformBlockFilter);

            // 广告项是否被跳过
            hasOrgSource |= result.skipped;
            AdLoader loader = result.loader;

            // Items without a loader are left out of the result and are not registered with the
            // token tracker or the context.
            if (loader == null) {
                continue;
            }

            bindLoader(item, loader);
            sorted.add(item);
            tokenTracker.applyLoader(loader);
            // Each created loader is also registered on the shared chain context, so that context
            // sees only loaders that made it into the result.
            adContext.addLoader(loader);
        }
        if (hasOrgSource) {
            ToastUtils2.showToast(AppCore.getApplication(), StringDecoder.decode( new byte[]{},  new byte[]{}));
        }

        if (LogUtils.isDebugEnabled()) {
            if (sorted.size() > 0) {
                for (AdSlotState slot : sorted) {
                    LogUtils.info(logTag, logPrefix + StringDecoder.decode( new byte[]{},  new byte[]{}) + slot.configItem.getAdId() + StringDecoder.decode( new byte[]{},  new byte[]{}) + slot.loader.getLoaderName() + StringDecoder.decode( new byte[]{},  new byte[]{}) + slot.loader.adIndex + StringDecoder.decode( new byte[]{},  new byte[]{}));
                }
            }
        }


        // 不可修改广告列表
        List<AdSlotState> adLoaders = Collections.unmodifiableList(sorted);
        // The returned list is read-only, and calling add or remove on it throws
        // UnsupportedOperationException.
        logLoadedAds(adLoaders);
        return adLoaders;
    }

    /**
     * 对广告列表按照ECPM价格排序
     *
     * @param ads 广告列表
     * @return 排序后的广告列表
     */
    @Override
    public List<AdSlotState> sortAdsBy(List<AdSlotState> ads,Comparator<AdSlotState> comparator) {
        // Sorts the given list in place with EcpmComparator and returns the same list object.
        Collections.sort(ads, new EcpmComparator());
        return ads;
    }

    /**
     * 对广告按照ecpm从高到低排序
     */
    public static final class EcpmComparator implements Comparator<AdSlotState> {
        @Override
        public int compare(AdSlotState o1, AdSlotState o2) {
            return compareEcpm(o1, o2);
        }

        public int compareEcpm(AdSlotState o1, AdSlotState o2) {
            // Both prices are read before the identity check, so every slot compared needs a
            // non-null configItem, even when it is compared with itself.
            double val = o1.configItem.getEcpmPrice();
            double val2 = o2.configItem.getEcpmPrice();

            if (o1 == o2) {
                return 0;
            }
            // The arguments are reversed so that the highest price sorts first. For example, o1 at
            // 2.0 and o2 at 5.0 gives a positive value, which places o1 after o2.
            return Double.compare(val2, val);
        }
    }
}
