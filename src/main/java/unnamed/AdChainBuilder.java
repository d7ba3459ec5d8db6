/*
 * Chooses which ad loader should serve a position by collecting candidates from four sources
 * (storage pool, network backend, cache backend, memory backend) and comparing them by eCPM
 * against the loader currently in use. Each source is queried only when its own gate passes, and
 * each uses its own key taken from the request. selectBestLoader folds one candidate per source
 * through pickHigherPrice, while selectBestLoaders orders every returned candidate in a TreeSet of
 * LoaderEcpmWrapper so it can also report a runner-up. Both apply the same acceptance rules:
 * reject a winner that is the current instance, reject a cheaper winner unless auto-refresh allows
 * replacement, and break equal prices with getLoaderRank. buildCandidateList lists the stored
 * items of every enabled source, sorted by CandidateComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stateless holder of static helpers with no fields, so concurrent calls share nothing here; any
 * shared state lives in the managers and backends it calls.
 */
public class AdChainBuilder {
    /* ==================== 广告池 ==================== */

    /**
     * 从各广告池中竞价选出价格最高的 loader，不优于 currentLoader 时返回 null。
     *
     * @param currentLoader 当前的 loader，可为 null
     * @param isReloadCheck 为 false 时对选中的 loader 调用 markSelected
     */
    public static AdLoader selectBestLoader(String positionId, AdLoadTask request, AdLoader currentLoader,
                                            boolean isAutoRefresh, boolean isReloadCheck) {
        // startTime only feeds the elapsed-time check before each return; the cost is printed only
        // when it exceeds the fixed threshold, so timing has no effect on the result.
        long startTime = System.currentTimeMillis();
        // 之前的loader价格
        double loadingLoaderPrice = currentLoader != null ? currentLoader.getEcpm() : -1;
        // 获取广告位配置
        PositionConfigBean config = AdPositionCache.getPositionConfig(positionId);
        // 组装tag
        String cacheKey = request.getCacheKey();
        // Each source has its own lookup key: storage uses statusCode2, the network backend the
        // count string, the cache backend cacheKey and the memory backend statusCode, while
        // requestId only tags the log lines of this request.
        String tag0 = request.getStatusCode2();
        String tag1 = request.getCountString();
        String statusTag = request.getStatusCode();
        String traceId = request.getRequestId();

        // 广告资源池
        AdLoader statusedLoader = null;
        // The storage pool is consulted only when AdConfigManager2 allows this position; when it
        // does not, statusedLoader stays null and pickHigherPrice treats it as absent.
        if (AdConfigManager2.getInstance().isAdAllowed(positionId, config)) {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            statusedLoader = AdCacheManager.getStorage().cacheAd(tag0, currentLoader, isAutoRefresh, true);
            if (statusedLoader != null) {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + statusedLoader.getSourceId());
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + statusedLoader.getEcpm());
            } else {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        // 远程竞价
        AdLoader remoteLoader = null;
        // The network backend is gated by a global feature flag rather than the position config,
        // and it is also given the position and scene id.
        if (AdConfigManager.isFeatureEnabled()) {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            remoteLoader = AdCacheManager.getNetworkBackend().obtainLoader(tag1, positionId, request.getSceneId(), currentLoader, isAutoRefresh, true);
            if (remoteLoader != null) {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteLoader.getSourceId());
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + remoteLoader.getEcpm());
            } else {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 缓存竞价
        AdLoader cachedLoader = null;
        // The cache backend needs a non-null config with cache enabled, so a position without
        // config never bids from the cache.
        if (config != null && config.isEnableCache()) {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoader = AdCacheManager.getCacheBackend().obtainLoader(cacheKey, currentLoader, isAutoRefresh, true);
            if (cachedLoader != null) {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceId());
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm());
            } else {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 缓存池
        AdLoader memoryLoader = null;
        // The memory backend is gated by BottomAdPoolManager and queried through pickLoader,
        // which, unlike the other three calls, takes no trailing boolean.
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId, config)) {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            memoryLoader = AdCacheManager.getMemoryBackend().pickLoader(statusTag, currentLoader, isAutoRefresh);
            if (memoryLoader != null) {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryLoader.getSourceId());
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryLoader.getEcpm());

            } else {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The nested fold means equal prices resolve with precedence cached, then statused, then
        // memory, then remote, because pickHigherPrice keeps its first argument on a tie. Example:
        // cached 5.0, statused 8.0, memory 8.0, remote null gives memory, then statused (8.0 >=
        // 8.0), then statused again over cached.
        AdLoader winLoader = pickHigherPrice(cachedLoader, pickHigherPrice(statusedLoader, pickHigherPrice(memoryLoader, remoteLoader)));
        if (winLoader != null) {
            // The check is by identity: if a source hands back the very loader already in use,
            // null tells the caller to keep what it has.
            if (winLoader == currentLoader) {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715683030905L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double loaderPrice = winLoader.getEcpm();
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice);
            // During auto-refresh, a current loader that AdLoaderChecker says can be replaced
            // skips the price comparison entirely, so even a cheaper winner is accepted.
            if (isAutoRefresh && currentLoader != null && AdLoaderChecker.canBeReplaced(currentLoader)) {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice);
            } else {
                // loadingLoaderPrice is -1 when there is no current loader, so any winner with a
                // non-negative eCPM passes; with a current loader at 4.5, a winner at 3.0 returns
                // null.
                if (loaderPrice < loadingLoaderPrice) {
                    LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingLoaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1715683030905L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                } else if (loaderPrice == loadingLoaderPrice) {
                    // On an exact price tie the current loader keeps its place when its rank is at
                    // least the winner's; for example a current loader still loading (rank 10)
                    // beats a ready winner (rank 9).
                    int rank = getLoaderRank(winLoader);
                    if (getLoaderRank(currentLoader) >= rank) {
                        LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + winLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1715683030905L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return null;
                    }
                }
            }

            // Marking only when this is not a reload check lets a caller probe for a better loader
            // without consuming the winner.
            if (!isReloadCheck) {
                winLoader.markUsed();
            }

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715683030905L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return winLoader;
        }

        // Reached only when every source was gated off or returned null.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030905L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns whichever argument is non-null when only one is, null when both are, and otherwise
     * the higher eCPM, with the first argument winning ties.
     */
    private static AdLoader pickHigherPrice(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        if (second != null) {
            if (first != null) {
                // Using >= instead of > is what gives first its tie precedence in the fold inside
                // selectBestLoader.
                if (first.getEcpm() >= second.getEcpm()) {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1715683030905L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return first;
                } else {
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1715683030905L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return second;
                }
            } else {
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715683030905L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return second;
            }
        } else {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715683030905L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
    }

    /**
     * Array variant of selectBestLoader. It returns a two-slot array whose slot 0 holds the
     * accepted loader or null, and whose slot 1 holds a runner-up, or the rejected top loader when
     * that loader loses on price to the current one. Unlike selectBestLoader, a cheaper top loader
     * is not just dropped but handed back in slot 1.
     */
    public static AdLoader[] selectBestLoaders(String positionId, AdLoadTask request, AdLoader currentLoader,
                                               boolean isAutoRefresh, boolean isReloadCheck) {
        long startTime = System.currentTimeMillis();
        // 之前的loader价格
        double loadingLoaderPrice = currentLoader != null ? currentLoader.getEcpm() : -1;
        // 获取广告位配置
        PositionConfigBean config = AdPositionCache.getPositionConfig(positionId);
        // 组装tag
        String cacheKey = request.getCacheKey();
        String tag0 = request.getStatusCode2();
        String tag1 = request.getCountString();
        String statusTag = request.getStatusCode();
        String traceId = request.getRequestId();

        // 广告资源池
        AdLoader[] statusLoaders = null;
        if (AdConfigManager2.getInstance().isAdAllowed(positionId, config)) {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each source returns an array here; only its first element is logged, and every
            // non-null element later joins the ranking.
            statusLoaders = AdCacheManager.getStorage().getAds(tag0, currentLoader, isAutoRefresh);
            if (statusLoaders != null && statusLoaders[0] != null) {
                AdLoader temp = statusLoaders[0];
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());
            } else {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        // 远程竞价
        AdLoader[] remoteLoaders = null;
        if (AdConfigManager.isFeatureEnabled()) {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            remoteLoaders = AdCacheManager.getNetworkBackend().getLoaders(tag1, positionId, request.getSceneId(), currentLoader, isAutoRefresh);
            if (remoteLoaders != null && remoteLoaders[0] != null) {
                AdLoader temp = remoteLoaders[0];
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());
            } else {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 缓存竞价
        AdLoader[] cachedLoaders = null;
        if (config != null && config.isEnableCache()) {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            cachedLoaders = AdCacheManager.getCacheBackend().getLoaders(cacheKey, currentLoader, isAutoRefresh);
            if (cachedLoaders != null && cachedLoaders[0] != null) {
                AdLoader temp = cachedLoaders[0];
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());
            } else {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 缓存池
        AdLoader[] memoryLoaders = null;
        if (BottomAdPoolManager.getInstance().isAdAllowed(positionId, config)) {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            memoryLoaders = AdCacheManager.getMemoryBackend().getLoaders(statusTag, currentLoader, isAutoRefresh);
            if (memoryLoaders != null && memoryLoaders[0] != null) {
                AdLoader temp = memoryLoaders[0];
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getSourceId());
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + temp.getEcpm());

            } else {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 创建一个新的TreeSet，用于存储AdLoader的LoaderEcpmWrapper对象
        NavigableSet<LoaderEcpmWrapper> treeSet = new TreeSet<>();

        // 将缓存的AdLoader数组中的对象添加到treeSet中
        addLoaders(treeSet, cachedLoaders);
        // 将存储的AdLoader数组中的对象添加到treeSet中
        addLoaders(treeSet, statusLoaders);
        // 将内存的AdLoader数组中的对象添加到treeSet中
        addLoaders(treeSet, memoryLoaders);
        // 将远程的AdLoader数组中的对象添加到treeSet中
        addLoaders(treeSet, remoteLoaders);

        // 获取最优的LoaderEcpmWrapper对象
        LoaderEcpmWrapper topLoaderEcpmWrapper = null;
        // The top candidate is the first element under LoaderEcpmWrapper's natural ordering.
        // Because TreeSet discards an element that compares equal to one already present, the
        // order of the addLoaders calls above (cached, storage, memory, remote) decides which of
        // two equal wrappers survives.
        if (!treeSet.isEmpty()) {
            topLoaderEcpmWrapper = treeSet.first();
        }
        // 获取最优的AdLoader对象
        AdLoader topLoader = topLoaderEcpmWrapper != null ? topLoaderEcpmWrapper.loader : null;

        // 将当前的loader也加入竞价，找出排名第二的loader
        addLoaders(treeSet, currentLoader);

        // The current loader is added only after the top has been read, so it cannot become the
        // top, yet it can be the runner-up returned by higher(); if it compares equal to an
        // existing wrapper it is not added at all.
        LoaderEcpmWrapper secondLoaderEcpmWrapper = null;
        if (topLoaderEcpmWrapper != null && !treeSet.isEmpty()) {
            secondLoaderEcpmWrapper = treeSet.higher(topLoaderEcpmWrapper);
        }

        AdLoader secondLoader = secondLoaderEcpmWrapper != null ? secondLoaderEcpmWrapper.loader : null;
        // Slot 0 starts null and is filled only once the top loader passes every check, so each
        // early return below leaves it empty.
        AdLoader[] result2 = new AdLoader[2];
        result2[0] = null;
        result2[1] = secondLoader;

        // topLoader 为null，则说明top1为null
        if (topLoader != null) {
            // A top that is the current instance means nothing changes; slot 1 still carries the
            // runner-up.
            if (topLoader == currentLoader) {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715683030905L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result2;
            }
            double loaderPrice = topLoader.getEcpm();
            LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice);
            if (isAutoRefresh && currentLoader != null && AdLoaderChecker.canBeReplaced(currentLoader)) {
                LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice);
            } else {
                // A cheaper top is moved into slot 1, replacing the runner-up, so the caller still
                // sees the best alternative that was found.
                if (loaderPrice < loadingLoaderPrice) {
                    LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingLoaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result2[1] = topLoader;
                    long cost = System.currentTimeMillis() - startTime;
                    if (cost > 1715683030905L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result2;
                } else if (loaderPrice == loadingLoaderPrice) {
                    int rank = getLoaderRank(topLoader);
                    // On a price tie where the current loader's rank is at least the top's, slot 1
                    // keeps the runner-up computed above.
                    if (getLoaderRank(currentLoader) >= rank) {
                        LogUtils.debugChunks(traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1715683030905L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result2;
                    }
                }
            }

            if (!isReloadCheck) {
                // As in selectBestLoader, a reload check leaves the top unmarked.
                topLoader.markUsed();
            }

            result2[0] = topLoader;
        }

        // When every source came back empty, both topLoader and the runner-up are null, so the
        // array returned is two nulls.
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030905L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Calls selectBestLoader with isReloadCheck false, so any loader it returns has already been
     * marked used; its print threshold is one lower than the one used elsewhere.
     */
    public static AdLoader selectLoader(String positionId, AdLoadTask task, AdLoader current, boolean isAutoRefresh) {
        long startTime = System.currentTimeMillis();
        AdLoader result = selectBestLoader(positionId, task, current, isAutoRefresh, false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030904L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 同价时比较用的 loader 状态等级，null 为 -1
    private static int getLoaderRank(@Nullable AdLoader loader) {
        // Ranks loader state for price ties, with null at -1 so a missing current loader never
        // wins a tie.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715683030905L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean isShown = loader.isShown();
        boolean hasError = loader.isFailed();
        boolean isUsed = loader.isUsed();
        boolean isLoaded = loader.isLoaded();
        // Ready means loaded and not shown, failed or used, which is what puts it above the shown,
        // failed and used ranks.
        boolean isReady = isLoaded && !isShown && !hasError && !isUsed;
        int result;
        // Checks run in a fixed order, so a loader with several flags gets the first match: not
        // loaded 10, ready 9, shown 8, failed 7, used 6. A loaded loader that is both shown and
        // failed ranks 8.
        if (!loader.isLoaded()) {
            result = 10;
        } else if (isReady) {
            result = 9;
        } else if (isShown) {
            result = 8;
        } else if (hasError) {
            result = 7;
        } else if (isUsed) {
            result = 6;
        } else {
            result = 0;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030905L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lists every stored loader from the enabled sources as AdSourceInfo entries, ordered by
     * CandidateComparator, without running any bidding or acceptance checks.
     */
    public static List<AdSourceInfo> buildCandidateList(@NonNull String positionId, int sceneId) {
        long startTime = System.currentTimeMillis();
        // 获取广告位配置
        PositionConfigBean config = AdPositionCache.getPositionConfig(positionId);
        // 组装tag
        String cacheKey;
        // The cache key is the config's VAdPosId, and it falls back to positionId when the config
        // is missing or that id is null or empty.
        if (config != null) {
            cacheKey = config.getVAdPosId();
        } else {
            cacheKey = null;
        }
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = positionId;
        }
        // The storage, network and memory sources are all looked up by the same string form of
        // sceneId, unlike selectBestLoader, which takes its keys from the request.
        String gdtCacheKey = String.valueOf(sceneId);
        String myClickKey = String.valueOf(sceneId);
        String tiantanKey = String.valueOf(sceneId);

        List<AdSourceInfo> infoList = new ArrayList<>();

        // These are the same four gates used by the bidding methods, evaluated once up front.
        boolean checkCache = AdConfigManager2.getInstance().isAdAllowed(positionId, config);
        boolean checkRemote = AdConfigManager.isFeatureEnabled();
        boolean checkLocal = config != null && config.isEnableCache();
        boolean checkPool = BottomAdPoolManager.getInstance().isAdAllowed(positionId, config);

        // Sources are appended in the order local cache, storage, pool, remote. Collections.sort
        // is stable, so entries that CandidateComparator treats as equal keep this order.
        if (checkLocal) {
            Set<TimedAdLoader> cacheAdLoaderSet = AdCacheManager.getCacheBackend().getItemsByKey(cacheKey, true);
            addCachedToList(infoList, cacheAdLoaderSet);
        }

        if (checkCache) {
            Set<TimedAdLoader> gdtAdLoaderSet = AdCacheManager.getStorage().getItemsByKey(gdtCacheKey, true);
            addCachedToList(infoList, gdtAdLoaderSet);
        }

        if (checkPool) {
            Set<TimedAdLoader> tiantanAdLoaderSet = AdCacheManager.getMemoryBackend().getItemsByKey(tiantanKey, true);
            addCachedToList(infoList, tiantanAdLoaderSet);
        }

        if (checkRemote) {
            Set<TimedAdLoader> myClickAdLoaderSet = AdCacheManager.getNetworkBackend().getItemsByKey(myClickKey, true);
            addCachedToList(infoList, myClickAdLoaderSet);
        }

        // 对候选列表进行优先级优先排序
        Collections.sort(infoList, new CandidateComparator());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030905L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoList;

    }

    /**
     * Takes varargs, so a single loader (including currentLoader) or a whole array can be passed.
     * A null array and null elements are skipped, and each remaining loader is wrapped before
     * being added, so in a TreeSet duplicates by comparison are dropped.
     */
    private static void addLoaders(Collection<LoaderEcpmWrapper> treeSet, AdLoader... adLoaders) {
        long startTime = System.currentTimeMillis();
        if (adLoaders != null) {
            for (AdLoader loader : adLoaders) {
                if (loader != null) {
                    treeSet.add(new LoaderEcpmWrapper(loader));
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030905L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty set adds nothing. Otherwise each TimedAdLoader's loader field becomes one
     * AdSourceInfo, appended in the set's iteration order.
     */
    private static void addCachedToList(List<AdSourceInfo> list, Set<TimedAdLoader> cacheAdLoaderSet) {
        long startTime = System.currentTimeMillis();
        if (cacheAdLoaderSet == null || cacheAdLoaderSet.size() == 0) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715683030905L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (TimedAdLoader loader : cacheAdLoaderSet) {
            AdSourceInfo info = new AdSourceInfo(loader.loader);
            list.add(info);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715683030905L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
