/*
 * Decides which cached ad loaders to load again, and starts the loads. preload only goes ahead
 * when the current eCPM reaches a minimum price and no earlier run is still open. It then posts a
 * request for a list of risk platforms and does the rest in the response callback. The callback
 * walks the sorted loader sets of four cache stores through filterLoaders and collects loaders
 * that match a platform entry. Each collected loader that passes shouldPreload gets a fresh
 * AdLoadTask. The isLoading flag is shared by every call and is cleared on each exit path of
 * preload and its callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPreloader2 {

    // 标记是否正在加载
    private static final AtomicBoolean isLoading = new AtomicBoolean(false);

    /**
     * Runs the final gate over the collected candidates: each non-null loader that passes
     * shouldPreload gets preloadAd. A null or empty map returns at once without loading anything.
     */
    private static void preloadLoaders(Context context, ArrayMap<String, AdLoader> loaders) {
        long __cmTs = System.currentTimeMillis();
        if (loaders == null || loaders.isEmpty()) {
            try {
                return;
            } finally {
                long __cmDur = System.currentTimeMillis() - __cmTs;
                // Every method here measures its elapsed time from entry and prints it only when
                // it passes the fixed threshold; the finally block makes that check run before the
                // early return takes effect.
                if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // 遍历所有加载器，逐一进行预加载
        for (String key : loaders.keySet()) {
            // Keys come from filterLoaders, each being the loader's place key or its slot id, so
            // each key maps to one loader at most.
            AdLoader loader = loaders.get(key);
            if (loader == null
                    || !shouldPreload(loader)) {
                continue;
            }
            // Loads start one after another in key order; preloadAd does not wait for a load to
            // finish, so several loads can be in flight at once.
            preloadAd(context, loader);
        }
        long __cmDur = System.currentTimeMillis() - __cmTs;
        if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // 判断加载器是否需要预加载
    private static boolean shouldPreload(AdLoader loader) {
        long __cmTs = System.currentTimeMillis();
        // Applies the rejection checks in a fixed order and returns false at the first hit: no
        // load task, bidding, pending, expired, then four cache lookups. It returns true only if
        // none of them hit. A loader without a task is never preloaded.
        if (loader == null || loader.getLoadTask() == null) {
            try {
                return false;
            } finally {
                long __cmDur = System.currentTimeMillis() - __cmTs;
                if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // The same task object feeds all the later checks: its state flags and the keys used for
        // the four cache lookups.
        AdLoadTask task = loader.getLoadTask();
        // 过滤其中正在bidding的广告源
        if (task.isBidding()) {
            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.slotId + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                return false;
            } finally {
                long __cmDur = System.currentTimeMillis() - __cmTs;
                if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // 过滤其中正在加载的广告源
        if (task.isPending()) {
            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.slotId + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                return false;
            } finally {
                long __cmDur = System.currentTimeMillis() - __cmTs;
                if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // 过滤已经过期的广告源
        if (task.isAdExpired()) {
            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.slotId + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                return false;
            } finally {
                long __cmDur = System.currentTimeMillis() - __cmTs;
                if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // 过滤已命中缓存的广告源
        if (AdCacheManager.getCacheBackend().getLoader(task.getCacheKey(), false) != null) {
            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.slotId + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                return false;
            } finally {
                long __cmDur = System.currentTimeMillis() - __cmTs;
                if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // 过滤已命中缓存的广告源
        if (!task.isFinished()) {
            if (AdCacheManager.getStorage().getAd(task.getStatusCode2(), true) != null) {
                Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.slotId + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                try {
                    return false;
                } finally {
                    long __cmDur = System.currentTimeMillis() - __cmTs;
                    if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        }
        // 过滤已命中缓存的广告源
        if (AdCacheManager.getNetworkBackend().createLoader(task.getCountString(), task.getPositionName(), task.getSceneId(), true) != null) {
            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.slotId + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                return false;
            } finally {
                long __cmDur = System.currentTimeMillis() - __cmTs;
                if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // 过滤已命中缓存的广告源
        if (AdCacheManager.getMemoryBackend().getLoader(task.getStatusCode()) != null) {
            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.slotId + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                return false;
            } finally {
                long __cmDur = System.currentTimeMillis() - __cmTs;
                if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        long __cmDur = System.currentTimeMillis() - __cmTs;
        if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    /**
     * Entry point. For example, with no strategy configured the minimum price stays 500. Then
     * currEcpm 450 stops at the price check with the flag cleared, and currEcpm 600 goes on to the
     * platform request. While a previous run has not cleared isLoading, a new call only logs and
     * returns.
     */
    public static void preload(Context context, double currEcpm) {
        long __cmTs = System.currentTimeMillis();
        if (isLoading.get()) {
            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                return;
            } finally {
                long __cmDur = System.currentTimeMillis() - __cmTs;
                if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // The flag is set before the price check, so the early return below has to clear it again
        // or later calls would be blocked for good.
        isLoading.set(true);
        Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));

        double minPrice = 500;
        // A strategy from the config manager replaces the default 500 completely, even with a
        // lower value.
        AdConfig5.AdStrategy adStrategy = AdConfigManager.getInstance().getAdStrategy();
        if (adStrategy != null) {
            minPrice = adStrategy.minPrice;
            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + minPrice);
        }
        if (currEcpm < minPrice) {
            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + currEcpm + StringDecoder.decode(new byte[] {}, new byte[] {}) + minPrice);
            isLoading.set(false);
            long __tmDur = System.currentTimeMillis() - __cmTs;
            if (__tmDur > 1715683030910L) System.out.println(__tmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        // All filtering and loading happens inside this callback, after the request finishes, so
        // preload itself returns before any load starts.
        fetchRiskPlatforms(platforms -> {
            long __cmTs2 = System.currentTimeMillis();
            // A null list arrives on network errors as well as for an empty or unparsable reply;
            // every such case ends the run and clears the flag.
            if (platforms == null || platforms.size() < 1) {
                try {
                    Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    isLoading.set(false);
                    return;
                } finally {
                    long __tmDur2 = System.currentTimeMillis() - __cmTs2;
                    if (__tmDur2 > 1715683030910L) System.out.println(__tmDur2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            // Turns the list into a map keyed by lower-case platform name; filterLoaders uses it
            // for lookups by lower-cased platform.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalParams = toPlatformMap(platforms);
            if (AppCore.isDebugMode()) {
                Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + JSON.toJSONString(abnormalParams));
            }
            // Shared by all four filterLoaders calls. A later store overwrites an earlier one's
            // entry under the same key, so the order of the calls below sets which loader is kept.
            ArrayMap<String, AdLoader> postponeSet = new ArrayMap<>();

            filterLoaders(
                AdCacheManager.getCacheBackend().getAllSorted(),
                abnormalParams,
                postponeSet,
                StringDecoder.decode(new byte[] {}, new byte[] {})
            );

            filterLoaders(
                    AdCacheManager.getStorage().getAllSorted(),
                    abnormalParams,
                    postponeSet,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
            );

            filterLoaders(
                    AdCacheManager.getNetworkBackend().getAllSorted(),
                    abnormalParams,
                    postponeSet,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
            );

            filterLoaders(
                    AdCacheManager.getMemoryBackend().getAllSorted(),
                    abnormalParams,
                    postponeSet,
                    StringDecoder.decode(new byte[] {}, new byte[] {})
            );

            // Only the collected candidates reach shouldPreload; loaders that filterLoaders
            // rejected are never checked further.
            preloadLoaders(context, postponeSet);

            // Cleared only after preloadLoaders returns. The loads it started may still be
            // running, so a new preload can begin while they are in flight.
            isLoading.set(false);

            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                return;
            } finally {
                long __tmDur2 = System.currentTimeMillis() - __cmTs2;
                if (__tmDur2 > 1715683030910L) System.out.println(__tmDur2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long __tmDur = System.currentTimeMillis() - __cmTs;
        if (__tmDur > 1715683030910L) System.out.println(__tmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> abnormalParams) {
        long __cmTs = System.currentTimeMillis();
        // Keys are lower-cased so that platform names in the reply and on loaders match without
        // regard to case.
        ArrayMap<String, AbnormalParamResp.AbnormalParam> params = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : abnormalParams) {
            // If two entries share a platform name after lower-casing, the later one in the list
            // replaces the earlier one.
            params.put(param.getPlatform().toLowerCase(), param);
        }
        long __cxDur = System.currentTimeMillis() - __cmTs;
        if (__cxDur > 1715683030910L) System.out.println(__cxDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return params;
    }


    /**
     * 预加载广告
     */
    private static void preloadAd(Context context, AdLoader loader) {
        // Starts a load for the loader's slot: it builds a new TokenHolder from the slot id and a
        // new AdLoadTask instead of reusing the loader's own task. A null context or loader does
        // nothing.
        long __cmTs = System.currentTimeMillis();
        if (context == null || loader == null) {
            try {
                return;
            } finally {
                long __cmDur = System.currentTimeMillis() - __cmTs;
                if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.slotId + StringDecoder.decode(new byte[] {}, new byte[] {}));

        TokenHolder holder = new TokenHolder(loader.slotId);

        new AdLoadTask(context, holder).startLoad();

        long __tmDur = System.currentTimeMillis() - __cmTs;
        if (__tmDur > 1715683030910L) System.out.println(__tmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Sends one JSON request for the risk platform list and always reports through the callback.
     * On success it passes the parsed list, which may be null. On error it passes null. The
     * callback may be null, and then the reply is dropped.
     */
    private static void fetchRiskPlatforms(final Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        long __cmTs = System.currentTimeMillis();
        // The base URL depends on whether the SdkHost module reports a cache size of zero; either
        // way a timestamp parameter is added next.
        String url = ModuleManager.get(SdkHost.class).getCacheSize() == 0 ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {});
        url = DeviceInfoUtils.concatWithTimestamp(url, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        // Uses the application context, not the caller's, so the request does not hold on to the
        // context passed to preload.
        Context context = AppCore.getApplication();
        JsonRequestBuilder jsonRequest = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(context)
                .setUrl(url)
                .setSuccessListener(jsonObject -> {
                    long __cmTs2 = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (jsonObject != null) {
                        if (AppCore.isDebugMode()) {
                            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + jsonObject.toString());
                        }

                        // The reply is turned back into a string and parsed again into
                        // AbnormalParamResp; a null result leads to a null list for the callback.
                        AbnormalParamResp resp = JSON.parseObject(jsonObject.toString(), AbnormalParamResp.class);
                        riskPlatforms = resp != null ? resp.getRiskPlatforms() : null;
                    }
                    if (callback != null) {
                        callback.onChanged(riskPlatforms);
                    }
                    long __tmDur2 = System.currentTimeMillis() - __cmTs2;
                    if (__tmDur2 > 1715683030910L) System.out.println(__tmDur2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                })
                .setErrorListener(volleyError -> {
                    long __cmTs2 = System.currentTimeMillis();
                    if (callback != null) {
                        callback.onChanged(null);
                    }
                    long __tmDur2 = System.currentTimeMillis() - __cmTs2;
                    if (__tmDur2 > 1715683030910L) System.out.println(__tmDur2 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                })
                .setMethod(1)
                .setRetryPolicy(new RequestRetryPolicy(15000, 3, 1.0f))
                .build();
        jsonRequest.send();
        long __tmDur = System.currentTimeMillis() - __cmTs;
        if (__tmDur > 1715683030910L) System.out.println(__tmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Adds to candidates each loader in the given store that passes every platform rule, and marks
     * it as preloaded. A loader is skipped when its platform is not in the map, its ad id is not
     * listed, its position type is not listed, or its eCPM is not above the platform's. It is also
     * skipped when the platform excludes bidding and the loader is bidding or cached. whichCache
     * is used only in log text.
     */
    private static void filterLoaders(Collection<? extends SortedSet<TimedAdLoader>> targetSet, ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalParams, ArrayMap<String, AdLoader> candidates, String whichCache) {
        long __cmTs = System.currentTimeMillis();
        // A null or empty store only logs; candidates are left as they were.
        if (targetSet == null || targetSet.isEmpty()) {
            Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + whichCache + StringDecoder.decode(new byte[] {}, new byte[] {}));
            try {
                return;
            } finally {
                long __cmDur = System.currentTimeMillis() - __cmTs;
                if (__cmDur > 1715683030910L) System.out.println(__cmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        // Each store is a collection of sorted sets; the sets are walked in collection order and
        // each set in its sorted order, skipping null sets, entries and loaders.
        for (SortedSet<TimedAdLoader> timedLoaders : targetSet) {
            if (timedLoaders == null) {
                continue;
            }
            for (TimedAdLoader timedLoader : timedLoaders) {
                if (timedLoader == null) {
                    continue;
                }
                AdLoader loader = timedLoader.loader;
                if (loader == null) {
                    continue;
                }
                Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + whichCache + StringDecoder.decode(new byte[] {}, new byte[] {}) + timedLoader.toString());
                // A loader with no platform falls back to a fixed name before the lower-cased
                // lookup, so it still goes through the same map check.
                String platform = loader.getAdPlatform() != null ? loader.getAdPlatform() : StringDecoder.decode(new byte[] {}, new byte[] {});
                if (!abnormalParams.containsKey(platform.toLowerCase())) {
                    Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + whichCache + StringDecoder.decode(new byte[] {}, new byte[] {}) + platform + StringDecoder.decode(new byte[] {}, new byte[] {}) + abnormalParams.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam param = abnormalParams.get(platform.toLowerCase());
                if (param == null) {
                    continue;
                }
                // The ad-id list passes a loader when it holds either the fixed wildcard entry or
                // the loader's own ad id.
                if (!param.getAdIds().contains(StringDecoder.decode(new byte[] {}, new byte[] {})) && !param.getAdIds().contains(loader.getAdId())) {
                    Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + whichCache + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdId());
                    continue;
                }
                // A list holding -99 passes every position type; otherwise the loader's position
                // type must be listed.
                if (!param.getAdPosTypes().contains(-99) && !param.getAdPosTypes().contains(loader.getAdPositionType())) {
                    Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + whichCache + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdPositionType());
                    continue;
                }
                // Only loaders priced strictly above the platform eCPM are kept: with a platform
                // eCPM of 300, a loader at 300 is skipped and one at 301 passes.
                if (param.getEcpm() >= loader.getEcpm()) {
                    Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + whichCache + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getEcpm() + StringDecoder.decode(new byte[] {}, new byte[] {}) + param.getEcpm());
                    continue;
                }
                // When the platform does not include bidding, both bidding and cached loaders are
                // dropped; when it does, neither flag matters.
                if (!param.isIncludeBid() && (loader.isBidding() || loader.isCached())) {
                    Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + whichCache + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    continue;
                }
                String cacheKey;
                // The candidate key is the place key, or the slot id when the place key is null or
                // empty; loaders that share a key overwrite each other.
                if (TextUtils.isEmpty(loader.getPlaceKey())) {
                    cacheKey = loader.slotId;
                } else {
                    cacheKey = loader.getPlaceKey();
                }
                Logger4.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + whichCache + StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheKey);
                // The flag is set before insertion, so a loader later replaced in candidates by
                // one with the same key still stays marked as preloaded.
                loader.setPreloaded(true);
                candidates.put(cacheKey, loader);
            }
        }
        long __tmDur = System.currentTimeMillis() - __cmTs;
        if (__tmDur > 1715683030910L) System.out.println(__tmDur + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
