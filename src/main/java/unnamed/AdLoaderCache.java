/*
 * Records when each ad loader last loaded and decides how many seconds that load stays fresh,
 * using limits keyed by ad type and platform name. loadConfig has to run first to fill
 * loaderCache. Until it has run, getCacheSeconds returns null and isLoaderFresh treats the limit
 * as zero. recordLoad stamps loadTimes by loader id, and isLoaderFresh compares the time since
 * that stamp against the limit. hasLoader asks only whether any limit applies. All state lives in
 * static maps that every caller shares.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoaderCache {


    private static final String TAG =
            StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Maps a loader id to the SystemClock.elapsedRealtime value of its latest recordLoad call;
     * entries are only ever put, never removed.
     */
    private static final Map<String, Long> loadTimes
            = new HashMap<>();
    
    /**
     * Outer key is the ad position type as a string, as built by loadConfig and looked up with the
     * loader's ad type; inner map goes from platform name to that platform's limit.
     */
    private static final Map<String, Map<String, AdConfig5.PlatformLimit>> loaderCache = new HashMap<>();

    
    /**
     * Returns false for a loader that was never recorded. Otherwise it is fresh while the time
     * since load is at most the limit in milliseconds: with a 30 s limit, 25000 ms is fresh and
     * 31000 ms is not. With no limit, cacheMillis is 0, so the load counts as fresh only within
     * the same millisecond.
     */
    public static boolean isLoaderFresh(AdLoader loader) {
        // startTime and endTime time the method itself and print the duration only when it exceeds
        // the fixed threshold; the same pattern recurs in every method here.
        long startTime = System.currentTimeMillis();
        Long loadTime = loadTimes.get(loader.getLoaderId());
        if (loadTime == null) {
            Logger4.debug(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdType()
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1715683030890L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }

        // Passing true turns on debug logging of the reason when no limit applies.
        Integer cacheSeconds = getCacheSeconds(loader, true);
        long cacheMillis = cacheSeconds != null ? cacheSeconds * 1000L : 0;

        // recordLoad also stamps with elapsedRealtime, so both sides use the same clock and
        // wall-clock changes do not affect the difference.
        long timeSinceLoad = SystemClock.elapsedRealtime() - loadTime;
        boolean isFresh = timeSinceLoad <= cacheMillis;

        Logger4.debug(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderId()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getAdType()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + timeSinceLoad
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + cacheMillis
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + isFresh);

        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683030890L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isFresh;
    }

    /**
     * Resolves a limit in order and returns null at the first miss: no config loaded, no entry for
     * the ad type, no entry for the platform, or a bidding or cached loader on a platform whose
     * limitedBidding is false. Otherwise it returns limitedTime as whole seconds. isDebug only
     * controls logging.
     */
    public static Integer getCacheSeconds(AdLoader loader, boolean isDebug) {
        long startTime = System.currentTimeMillis();
        Integer seconds;
        if (isCacheEmpty()) {
            if (isDebug) {
                Logger4.debug(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})
                        + loader.getLoaderName()
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderId());
            }
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1715683030890L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        // Must stringify the ad type the same way loadConfig stringifies adPositionType, or no
        // entry will ever match.
        String key = String.valueOf(loader.getAdType());
        String platformName = loader.getSource().getProviderName();
        // Bidding or cached loaders only get a limit when the platform's limitedBidding flag is
        // set.
        boolean isAd = loader.isBidding() || loader.isCached();

        Map<String, AdConfig5.PlatformLimit> platformMap = loaderCache.get(key);
        // An ad type that is present but has an empty platform map falls through to the final null
        // return, just as a missing type does.
        if (platformMap != null && platformMap.size() != 0) {
            AdConfig5.PlatformLimit limit = platformMap.get(platformName);
            if (limit == null) {
                if (isDebug) {
                    Logger4.debug(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + key
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + platformName
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName()
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderId());
                }
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1715683030890L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }

            if (!limit.limitedBidding && isAd) {
                if (isDebug) {
                    Logger4.debug(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + key
                            + StringDecoder.decode(new byte[] {}, new byte[] {}) + platformName
                            + StringDecoder.decode(new byte[] {}, new byte[] {})
                            + loader.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderId());
                }
                long endTime = System.currentTimeMillis();
                if(endTime - startTime > 1715683030890L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }

            if (isDebug) {
                Logger4.debug(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})
                        + key + StringDecoder.decode(new byte[] {}, new byte[] {}) + platformName + StringDecoder.decode(new byte[] {}, new byte[] {}) + limit.limitedTime
                        + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName());
            }
            // The cast narrows limitedTime to int, so configured values must fit in an int.
            seconds = (int) limit.limitedTime;
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1715683030890L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return seconds;
        }

        if (isDebug) {
            Logger4.debug(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + key + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getLoaderId());
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683030890L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    
    /**
     * Overwrites any earlier timestamp for the same loader id, so freshness is measured from the
     * most recent load.
     */
    public static void recordLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String key = loader.getLoaderId();
        loadTimes.put(key, SystemClock.elapsedRealtime());
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683030890L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * Clears the cache first, so a null config or null impressionLimits leaves it empty and every
     * lookup returns null. If two stages share an adPositionType, the later one replaces the
     * earlier map. If one stage lists a platform twice, the later limit wins. Each stage's
     * platformLimits must be non-null.
     */
    public static void loadConfig(AdConfig5 config) {
        long startTime = System.currentTimeMillis();
        Logger4.debug(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        loaderCache.clear();

        if (config != null) {
            List<AdConfig5.ImpressionLimit> impressionLimits = config.impressionLimits;

            if (impressionLimits != null) {
                for (AdConfig5.ImpressionLimit stageLimit : impressionLimits) {
                    Map<String, AdConfig5.PlatformLimit> platformMap = new HashMap<>();
                    for (AdConfig5.PlatformLimit limit : stageLimit.platformLimits) {
                        platformMap.put(limit.limitedPlatform, limit);
                    }
                    Logger4.debug(TAG, StringDecoder.decode(new byte[] {}, new byte[] {})
                            + stageLimit.adPositionType);
                    loaderCache.put(String.valueOf(stageLimit.adPositionType), platformMap);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683030890L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    
    /**
     * True when getCacheSeconds finds a limit for this loader; logging is suppressed for this
     * check.
     */
    public static boolean hasLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean hasLimit = getCacheSeconds(loader, false) != null;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683030890L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return hasLimit;
    }

    /**
     * True before any loadConfig call, or after one that added no stages.
     */
    private static boolean isCacheEmpty() {
        long startTime = System.currentTimeMillis();
        boolean empty = loaderCache.size() == 0;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1715683030890L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return empty;
    }
}
