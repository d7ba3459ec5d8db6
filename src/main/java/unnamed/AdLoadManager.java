/*
 * Builds the ad loading structure for one ad position from a request and its position config.
 * loadAds first turns the bid configs into loaders gathered under a single bidding controller. It
 * then turns the slot configs into a linked list of chain nodes, one node per run of equal
 * priority, each filled with a loader from prepareItem. In auto strategy or bid mode, the nodes
 * get no per-item loaders and receive the whole config instead. createLoader and createAdLoader
 * resolve a platform adapter into a configured loader or null, and prepareItem adds price, mode,
 * filter and show-count checks on top. The bidding controller, when present, is returned with the
 * head node as its parent; otherwise the head node itself is returned.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * 广告加载链管理器。
 * 负责根据{@link RequestObject 请求参数}和 {@link PositionConfigBean 配置}构建{@link AdLoaderChain 广告加载链}
 */
public class AdLoadManager {

    /**
     * 广告加载具体的一个实现项目请求对象。
     */
    public static final class RequestObject {
        /**
         * When true, PriceRuleAdLoader and the priority variants of the chain nodes are used, and
         * loaders that fail isModeSupported are disabled and dropped. When false, SplashAdHandler
         * and the other node variants are used.
         */
        public boolean usePriorityStrategy;
        public String slotId;
        public PositionConfigBean positionConfig;
        /**
         * Supplies the position name used as tag, the listener, the ad state and, in prepareItem,
         * the banner flag and the current price.
         */
        public AdLoadTask adContext;
        public Context context;
        /**
         * Copied onto every created loader and stored as the timestamp of the snapshot shared by
         * all records.
         */
        public long timeoutMillis;
        /**
         * Used as the label: it becomes the place key and position key of every loader and the
         * label of every Record.
         */
        public String placeKey;
        /**
         * Set as the token holder of each created loader and as the payload of the shared record
         * snapshot.
         */
        public TokenHolder listener;
    }

    // 根据策略类型选择竞价处理器
    private static TaskLifecycle createBidProcessor(AdLoadController chain, boolean autoStrategy, boolean bidStrategyMode) {
        long startTime = System.currentTimeMillis();
        // Auto strategy wins over bid mode: autoStrategy true gives AdLoadManager2 whatever
        // bidStrategyMode is. Only when it is false does bidStrategyMode choose AdRequestTask, and
        // otherwise AdLoadState2. Each processor is built around the controller it is later set
        // on, so every controller gets its own instance.
        TaskLifecycle processor = autoStrategy ? new AdLoadManager2(chain)
                : bidStrategyMode ? new AdRequestTask(chain) : new AdLoadState2(chain);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030882L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processor;
    }

    /**
     * 根据当前广告配置构建一条广告请求链路。
     *
     * @param request      广告请求对象
     * @return 广告加载链
     */
    public static AdLoaderChain loadAds(RequestObject request) {
        long startTime = System.currentTimeMillis();
        final String label = request.placeKey;
        boolean usePriorityStrategy = request.usePriorityStrategy;
        final Context context = request.context;
        final PositionConfigBean positionConfig = request.positionConfig;
        AdLoadTask adContext = request.adContext;
        // The position name serves as the tag for logs, records and the token tracker.
        String tag = adContext.getPositionName();
        final String slotId = request.slotId;
        Listener2 adListener = AdLoadTask.getListener2(adContext);
        AdState adConfig = adContext.getAdConfig();
        TokenHolder listener = request.listener;
        final long timeoutMillis = request.timeoutMillis;

        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean autoStrategy = positionConfig.isAutoStrategy();
        boolean bidStrategy = positionConfig.isBidStrategy();
        // Bid mode needs all three: the bid strategy flag, at least one bid config, and a config
        // not loaded from cache. For example, a bid-strategy config read from cache gives false
        // here, so it is built like a plain waterfall and the debug warning below fires.
        boolean isBidStrategyMode = bidStrategy &&
                positionConfig.getBidConfigs() != null &&
                positionConfig.getBidConfigs().size() > 0 &&
                !positionConfig.isConfigFromCache();

        // Only in debug builds, when bid strategy was requested but bid mode was refused; the two
        // branches separate the cached-config cause from the missing-bid-config cause.
        if (LogUtils.isDebug() && bidStrategy && !isBidStrategyMode) {
            if (positionConfig.isConfigFromCache()) {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String autoStrategyId = positionConfig.getAutoStrategyId();

        //Token链的构造器
        TokenTracker tokenBuilder = new TokenTracker(tag);

        // The position type selects the AdConfigItem whose level goes to every loader and whose
        // timeout goes to both bidding controllers and every chain node.
        int countType = positionConfig.getAdPositionType();

        AdConfig5.AdConfigItem adConfigItem = AdConfigManager.getInstance().getAdSlot(countType);
        int configLevel = adConfigItem.level;
        int timeout = adConfigItem.timeout;

        // A null bid list becomes empty, so the first loop simply does nothing.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfig = positionConfig.getBidConfigs() != null ? positionConfig.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> slotConfig = positionConfig.getAdConfig();
        // In bid mode the slot list is replaced by one blank item, so the second loop builds
        // exactly one chain node and reads nothing from the real slot configs.
        if (isBidStrategyMode) {
            slotConfig = new ArrayList<>();
            slotConfig.add(new PositionConfigBean.PositionConfigItem());
        }

        // Built only in debug mode; items it accepts are dropped in both loops and turn on the
        // toast at the end.
        PositionFilter debugItemFilter = null;
        if (AppCore.isDebugMode()) {
            debugItemFilter = new AdPlatformBlockFilter();
        }

        // One snapshot instance is shared by every Record created below, bidding records and
        // chain-node records alike.
        Record.Snapshot recordSnapshot = new Record.Snapshot();
        recordSnapshot.setPayload(listener);
        recordSnapshot.setTimestamp(timeoutMillis);

        // At most one of these two is created per call: the bidding loop creates only
        // biddingAdLoader when usePriorityStrategy is true, and only splashAdHandler otherwise.
        SplashAdHandler splashAdHandler = null;
        PriceRuleAdLoader biddingAdLoader = null;
        boolean showMessage = false;

        // Bid configs become loaders gathered under one bidding controller. Items that fail
        // creation or a filter are skipped, and loaders that are not bidding ads are created but
        // left out of every structure.
        for (PositionConfigBean.PositionConfigItem item : bidConfig) {
            if (debugItemFilter != null && debugItemFilter.accept(item)) {
                showMessage = true;
                continue;
            }
            AdLoader adLoader = createLoader(label, context, item, adListener, adConfig, listener, timeoutMillis, tag, adContext, configLevel);
            // A null loader means no adapter, or no concrete loader, exists for the platform;
            // createLoader has already reported which case it was.
            if (adLoader == null) {
                String adPlatform = item.getAdPlatform();
                LogUtils.error(null,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
                LogUtils.error(null,
                        adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            adLoader.setPositionConfig(positionConfig);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
            // A fresh filter per item; each rejection sends its own status report (1, 2 or 3), so
            // the causes are counted separately.
            ItemFilter filter = new ItemFilter();
            if (filter.isBlockedPlatform(item)) {
                EventReporter4.sendStatusReport(adLoader.getConfigStore(), 1);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            if (filter.isExcludedPlatform(item)) {
                EventReporter4.sendStatusReport(adLoader.getConfigStore(), 2);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            boolean filtered = filter.isFiltered(item);
            if (filtered) {
                EventReporter4.sendStatusReport(adLoader.getConfigStore(), 3);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adLoader.isBiddingAd()) {
                // This record is used only when it creates the controller, that is, for the first
                // bidding loader that gets through. Later loaders reuse the existing controller
                // and its record.
                Record record = new Record();
                record.setMeta(adContext);
                // Priority 0 marks the bidding controller's record, unlike chain nodes, which
                // carry the slot priority or 1.
                record.setPriority(0);
                record.setTag(tag);
                record.setDescription(slotId);
                record.setExtra(adListener);
                record.setContext(context);
                record.setConfig(adConfig);
                record.setTitle(positionConfig.getStgId());
                record.setRank(countType);
                record.setLabel(label);
                record.setSize(positionConfig.getFillAdTargetNum());
                record.setDetail(recordSnapshot);
                record.setActive(autoStrategy);
                record.setCode(autoStrategyType);
                record.setName(autoStrategyId);
                record.setEnabled(bidStrategy);
                // In priority mode, a loader that cannot run in that mode is switched off,
                // reported with event 508 and skipped, so it never joins the controller.
                if (usePriorityStrategy) {
                    if (!adLoader.isModeSupported()) {
                        adLoader.setAvailable(false);
                        EventReporter4.reportEvent(adLoader.getConfigStore(), 508,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils.error(null,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + item.getAdPlatform());
                        continue;
                    }
                    // Created by the first accepted loader; its timeout comes from the
                    // AdConfigItem and its processor from createBidProcessor.
                    if (biddingAdLoader == null) {
                        biddingAdLoader = new PriceRuleAdLoader(record);
                        biddingAdLoader.setTimeout(timeout);
                        biddingAdLoader.setAdConfig(createBidProcessor(biddingAdLoader, autoStrategy, isBidStrategyMode));
                    }
                    biddingAdLoader.addLoader(adLoader);
                    // Each loader takes the controller's timeout, so all bidding loaders in one
                    // call share the same value.
                    adLoader.getConfigStore().setTimeout(biddingAdLoader.getTimeout());
                } else {
                    if (splashAdHandler == null) {
                        splashAdHandler = new SplashAdHandler(record);
                        splashAdHandler.setTimeout(timeout);
                        splashAdHandler.setAdConfig(createBidProcessor(splashAdHandler, autoStrategy, isBidStrategyMode));
                    }
                    splashAdHandler.addLoader(adLoader);
                    // Same pattern as the priority branch, with SplashAdHandler as the shared
                    // controller.
                    adLoader.getConfigStore().setTimeout(splashAdHandler.getTimeout());
                }
            }
        }

        // cachePrio holds the priority of the newest node and is -1 before any node exists;
        // headChain and lastChain are the first and newest nodes of the list.
        int cachePrio = -1;
        AdLoaderChain headChain = null;
        AdLoaderChain lastChain = null;
        // Consecutive items with the same priority share a node, and each change of priority opens
        // a new node linked after the previous one. For priorities 1,1,2,1 this gives nodes [1: a,
        // b] then [2: c] then [1: d]. A priority that comes back gets a second node, and config
        // order decides chain order.
        for (PositionConfigBean.PositionConfigItem item : slotConfig) {
            // In auto strategy or bid mode no per-item loaders are made; the node classes receive
            // the whole positionConfig instead.
            boolean stg = autoStrategy || isBidStrategyMode;
            AdLoader itemLoader;
            if (!stg) {
                LoadResult result = prepareItem(request, item, adConfigItem, debugItemFilter);
                // ORs in the debug-filter flag, so a single toast covers every skipped item.
                showMessage |= result.skipped;
                itemLoader = result.loader;
                // A rejected item is skipped without touching cachePrio, so a following item of
                // the same priority still joins the newest node.
                if (itemLoader == null) {
                    continue;
                }
                // Only loaders that end up in a node are registered with the token tracker.
                tokenBuilder.applyLoader(itemLoader);
            } else {
                itemLoader = null;
            }
            int prio = item.getPriorityS();
            // Forcing priority 1 makes every item fall into the single node opened by the first
            // one.
            if (stg) {
                prio = 1;
            }
            AdLoaderChain chain;
            if (cachePrio != prio) {
                // Built fresh for each new node and carrying that node's priority; the other
                // fields match the bidding record.
                Record record = new Record();
                record.setMeta(adContext);
                record.setPriority(prio);
                record.setTag(tag);
                record.setDescription(slotId);
                record.setExtra(adListener);
                record.setContext(context);
                record.setConfig(adConfig);
                record.setTitle(positionConfig.getStgId());
                record.setLabel(label);
                record.setDetail(recordSnapshot);
                record.setRank(countType);
                record.setSize(positionConfig.getFillAdTargetNum());
                record.setDetail(recordSnapshot);

                record.setActive(autoStrategy);
                record.setCode(autoStrategyType);
                record.setName(autoStrategyId);

                record.setEnabled(bidStrategy);
                // Six node classes are possible. Auto strategy gives BaseAdPlatformImpl or
                // AdChainLoader, bid mode gives InterstitialAdWrapper or ChainAdLoader, and the
                // plain waterfall gives InterstitialAdHandler or ShowCascade; the first of each
                // pair is used in priority mode.
                if (autoStrategy) {
                    if (usePriorityStrategy) {
                        chain = new BaseAdPlatformImpl(record, positionConfig);
                    } else {
                        chain = new AdChainLoader(record, positionConfig);
                    }
                } else if (isBidStrategyMode) {
                    if (usePriorityStrategy) {
                        chain = new InterstitialAdWrapper(record, positionConfig);
                    } else {
                        chain = new ChainAdLoader(record, positionConfig);
                    }
                } else {
                    if (usePriorityStrategy) {
                        chain = new InterstitialAdHandler(record);
                    } else {
                        chain = new ShowCascade(record);
                    }
                }
                // Every new node observes the bidding controller of the current mode, when one was
                // created.
                if (usePriorityStrategy) {
                    if (biddingAdLoader != null) {
                        chain.addObserver(biddingAdLoader);
                    }
                } else {
                    if (splashAdHandler != null) {
                        chain.addObserver(splashAdHandler);
                    }
                }
                chain.setTimeout(timeout);
                // The first node becomes the head; each later one is appended through setNext on
                // the previous newest node.
                if (headChain == null) {
                    headChain = chain;
                } else {
                    lastChain.setNext(chain);
                }
                cachePrio = prio;
            } else {
                // Same priority as the previous item, so the newest node is reused.
                chain = lastChain;
            }
            if (!stg && itemLoader != null) {
                chain.addLoader(itemLoader);
            }
            lastChain = chain;
        }
        // Shown once, after both loops, if any item was dropped by the debug filter.
        if (showMessage) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Picks the controller matching the mode; it is null when no bidding loader was accepted.
        AdLoadController finalManager;
        if (usePriorityStrategy) {
            finalManager = biddingAdLoader;
        } else {
            finalManager = splashAdHandler;
        }
        // Outside auto strategy the token tracker is applied to the chosen controller, even when
        // that controller is null.
        if (!autoStrategy) {
            tokenBuilder.applyToChain(finalManager, tag);
        }
        // With a controller, the caller receives the controller and reaches the waterfall through
        // its parent link; the head node is attached only when at least one node exists.
        if (finalManager != null) {
            if (headChain != null) {
                finalManager.setParentController(headChain);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finalManager;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without a bidding controller the head node is returned, which is null when the slot list
        // was empty or every item was rejected.
        return headChain;
    }

    /**
     * Resolves the platform's adapter and turns it into a configured loader. It returns null in
     * two cases: no adapter is registered for the platform (event 501), or only the AdReporter2
     * fallback could be made (event 502). Both callers treat null as a reason to skip the item.
     */
    private static AdLoader createLoader(String label, Context context, PositionConfigBean.PositionConfigItem item,
                                         Listener2 adListener, AdState adConfig, TokenHolder listener,
                                         long timeoutMillis, String tag, AdLoadTask adContext, int configLevel) {
        long startTime = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        AdProviderBase adapter = AdSourceManager.getExistingInstance().getAdapter(adPlatform);
        if (adapter == null) {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform);
            // With no adapter, an AdReporter2 over a PlacementAdStrategy for the platform is built
            // only to supply a config store for the 501 event; it is then discarded.
            AdReporter2 adLoader = new AdReporter2(context, new PlacementAdStrategy(adPlatform), item, adListener, adConfig, tag);
            EventReporter4.reportEvent(adLoader.getConfigStore(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader adLoader = createAdLoader(context, adapter, item, adListener, adConfig, tag);
        // Configuration happens before the fallback check, so the config store passed to the 502
        // report already holds the position key and level.
        adLoader.setTokenHolder(listener);
        adLoader.setTimeoutMillis(timeoutMillis);
        adLoader.bindController(adContext, label);
        adLoader.setPlaceKey(label);
        adLoader.setConfigLevel(configLevel);
        adLoader.getConfigStore().setPosKey(label);

        // createAdLoader falls back to AdReporter2 when neither factory produced a loader, so this
        // type marks an item with no usable loader.
        if (adLoader instanceof AdReporter2) {
            EventReporter4.reportEvent(adLoader.getConfigStore(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Outcome of prepareItem: loader is non-null only on success, skipped is set only by the debug
     * filter, and message holds the reason on each rejection path.
     */
    public static final class LoadResult {
        public boolean skipped;
        public String message;
        public AdLoader loader;
    }

    /**
     * Runs one slot item through the checks in a fixed order and stops at the first failure: debug
     * filter, price floor, loader creation, priority-mode support, the three platform filters,
     * then the show-count cap. The price check comes before creation, so items it rejects cost no
     * loader.
     */
    public static LoadResult prepareItem(RequestObject request, PositionConfigBean.PositionConfigItem item,
                                         AdConfig5.AdConfigItem adConfigItem, @Nullable PositionFilter debugItemFilter) {
        long startTime = System.currentTimeMillis();
        LoadResult result = new LoadResult();
        String placeKey = request.placeKey;
        boolean usePriorityStrategy = request.usePriorityStrategy;
        Context context = request.context;
        PositionConfigBean positionConfig = request.positionConfig;
        AdLoadTask adContext = request.adContext;
        String positionName = adContext.getPositionName();
        Listener2 adListener = AdLoadTask.getListener2(adContext);
        AdState adConfig = adContext.getAdConfig();
        TokenHolder listener = request.listener;
        long timeoutMillis = request.timeoutMillis;
        int configLevel = adConfigItem.level;
        int timeout = adConfigItem.timeout;
        if (debugItemFilter != null && debugItemFilter.accept(item)) {
            result.skipped = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Double thirdEcpm = item.getThirdEcpm();
        // When banners are allowed, an item whose third-party eCPM is not above the context price
        // is skipped. With price 12.0, an item at 10.0 or 12.0 is rejected and one at 15.0 is
        // kept. A null price or a null eCPM disables the check.
        if (adContext.isBannerAllowed() && adContext.getPrice() != null && thirdEcpm != null
                && adContext.getPrice() >= thirdEcpm) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getPrice()
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        AdLoader adLoader = createLoader(placeKey, context, item, adListener, adConfig, listener, timeoutMillis, positionName, adContext, configLevel);
        if (adLoader == null) {
            LogUtils.error(null,
                    result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        adLoader.setPositionConfig(positionConfig);

        // The same mode check as the bidding loop in loadAds, but here it runs before the platform
        // filters.
        if (usePriorityStrategy && !adLoader.isModeSupported()) {
            adLoader.setAvailable(false);
            EventReporter4.reportEvent(adLoader.getConfigStore(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.error(null,
                    result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
        // Same three filters and status codes as the bidding loop, each setting result.message
        // before returning.
        ItemFilter filter = new ItemFilter();
        if (filter.isBlockedPlatform(item)) {
            EventReporter4.sendStatusReport(adLoader.getConfigStore(), 1);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (filter.isExcludedPlatform(item)) {
            EventReporter4.sendStatusReport(adLoader.getConfigStore(), 2);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        boolean filtered = filter.isFiltered(item);
        if (filtered) {
            EventReporter4.sendStatusReport(adLoader.getConfigStore(), 3);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Cleared first, then set to true below whenever the cap applies, even if the item then
        // passes.
        adLoader.setShowCountLimited(false);
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        String recordShowCountKey = item.getRecordShowCountKey();
        // The cap applies only with a show-count key, an ecpmLimit other than Integer.MAX_VALUE, a
        // non-null thirdEcpm, and thirdEcpm at or above that limit.
        if (recordShowCountKey == null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
            int ecpmLimit = positionConfig.getEcpmLimit();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
            if (ecpmLimit == Integer.MAX_VALUE) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);

                if (thirdEcpm != null) {
                    // thirdEcpm is a Double and ecpmLimit an int, so the int is widened; with a
                    // limit of 50, an eCPM of 50.0 counts as reaching it.
                    if (thirdEcpm >= ecpmLimit) {
                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxShowCount = item.getMaxShowCount();
                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);

                        // Shows recorded under this key. With maxShowCount 3, a count of 3 rejects
                        // the item with status 4, while a count of 2 keeps it, flagged as limited.
                        int tagCount = AdStatsCache.getInstance().getCount(recordShowCountKey);

                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + tagCount);
                        adLoader.setShowCountLimited(true);

                        if (tagCount >= maxShowCount) {
                            EventReporter4.sendStatusReport(adLoader.getConfigStore(), 4);
                            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));

                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715683030882L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only accepted loaders get the AdConfigItem timeout on their config store.
        adLoader.getConfigStore().setTimeout(timeout);
        result.loader = adLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tries AdLoaderFactory7 first, then AdLoaderRouter, and builds an AdReporter2 if both return
     * null, so this method has no null return of its own. createLoader treats the AdReporter2 as
     * the sign that no real loader exists.
     */
    public static AdLoader createAdLoader(Context context,
                                          AdProviderBase adProvider,
                                          PositionConfigBean.PositionConfigItem item,
                                          AdListener3 adListener,
                                          AdState adConfig,
                                          String tag) {
        long startTime = System.currentTimeMillis();
        AdLoader runConfig = AdLoaderFactory7.createLoader(context, adProvider, item, adListener, adConfig, tag);
        if (runConfig != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return runConfig;
        }
        runConfig = AdLoaderRouter.createAdLoader(context, adProvider, item, adListener, adConfig, tag);
        if (runConfig != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030882L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return runConfig;
        }
        AdReporter2 adLoader = new AdReporter2(context, adProvider, item, adListener, adConfig, tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030882L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Platform checks used by both loops in loadAds. The private constructor leaves creation to
     * the enclosing class, which makes a new instance per item.
     */
    public static final class ItemFilter {

        private ItemFilter() {
        }

        /**
         * Both paths return false; a platform match only changes what is logged.
         */
        public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030881L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030881L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Logs and returns false.
         */
        public boolean isFiltered(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030881L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Both paths return false; a platform match only changes what is logged.
         */
        public boolean isExcludedPlatform(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adPlatform = item.getAdPlatform();
            item.getAdPositionType();
            if (adPlatform.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683030881L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030881L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
