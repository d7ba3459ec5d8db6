/*
 * Wraps an AdLoader with the time it was loaded, decides whether that ad has outlived its allowed
 * minutes, and orders wrapped loaders so the preferred one sorts first. Instances come from of or
 * createNow, and the constructor writes the load time back into the loader, so isLoaderExpired can
 * later rebuild a wrapper from the bare loader. isExpired picks a window from the bid-cache config
 * or the loader's own minutes, then may switch back to the loader's minutes when the load task
 * accepts the loader. compareLoaders ranks same-kind loaders by ecpm then load time, and others by
 * readiness, state, priority and hash code.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * 广告加载控制器，管理广告有效性检查和比较逻辑，根据广告加载时间计算是否过期，并提供广告加载器
 * 的相关信息（如加载时间、是否已使用、剩余时间等）。
 */
public class TimedAdLoader implements Comparable {

    /**
     * Public and final, so callers read the loader directly; compareLoaders first tests this
     * reference for identity.
     */
    public final AdLoader loader;

    /**
     * Built once from a prefix plus the position id, so every debug line from isExpired carries
     * the position.
     */
    private final String tag;
    /** 广告加载时间， 设备启动时间 */
    private final long loadTime;
    /** 是否被使用过 */
    private boolean used;

    /**
     * 构造函数，初始化广告加载控制器
     * @param loader 广告加载器
     * @param loadTime 广告加载时间
     */
    private TimedAdLoader(AdLoader loader, long loadTime) {
        this.loader = loader;
        // isExpired and getRemainingMillis subtract this from SystemClock.elapsedRealtime, so it
        // must be on that clock, as createNow supplies it; a wall-clock value would give
        // meaningless elapsed times.
        this.loadTime = loadTime;
        // Storing the time in the loader is what lets isLoaderExpired work from an AdLoader alone;
        // a loader whose load time reads 0 is reported by that method as not expired.
        loader.setLoadTime(loadTime);
        this.used = false;
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
    }

    /**
     * 判断加载器是否已加载成功（状态为 0）
     */
    private boolean isReady(AdLoader loader) {
        long t = System.currentTimeMillis();
        // A null loader counts as not ready; only state 0 counts as ready.
        boolean isReady = null != loader && loader.getState() == 0;
        long ts = System.currentTimeMillis() - t;
        if (ts > 1715683030921L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isReady;
    }

    /**
     * 创建一个TimedAdLoader实例
     * @param adLoader 广告加载器
     * @param loadTime 广告加载时间
     * @return TimedAdLoader实例
     */
    public static TimedAdLoader of(AdLoader adLoader, long loadTime) {
        long t = System.currentTimeMillis();
        // No argument checks: a null adLoader fails in the constructor at setLoadTime with a
        // NullPointerException.
        TimedAdLoader b = new TimedAdLoader(adLoader, loadTime);
        long ts = System.currentTimeMillis() - t;
        if (ts > 1715683030921L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 根据当前时间创建一个TimedAdLoader实例
     * @param adLoader 广告加载器
     * @return TimedAdLoader实例
     */
    public static TimedAdLoader createNow(AdLoader adLoader) {
        long t = System.currentTimeMillis();
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // expiry measures real time since load.
        TimedAdLoader b = of(adLoader, SystemClock.elapsedRealtime());
        long ts = System.currentTimeMillis() - t;
        if (ts > 1715683030921L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * 检查广告加载器是否已过期
     * @param loader 广告加载器
     * @return 如果广告加载器已过期，则返回true
     */
    public static boolean isLoaderExpired(AdLoader loader) {
        long t = System.currentTimeMillis();
        // An absent loader or a load time of 0 means the age is unknown, and that is reported as
        // not expired rather than expired.
        if (null == loader || loader.getLoadTime() == 0) {
            long ts = System.currentTimeMillis() - t;
            if (ts > 1715683030921L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The temporary wrapper sets the same load time back on the loader, then applies exactly
        // the rules a held wrapper would.
        boolean expired = TimedAdLoader.of(loader, loader.getLoadTime()).isExpired();
        long ts = System.currentTimeMillis() - t;
        if (ts > 1715683030921L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 设置广告是否已使用
     * @param used 广告是否已使用
     */
    public void setUsed(boolean used) {
        long t = System.currentTimeMillis();
        this.used = used;
        long ts = System.currentTimeMillis() - t;
        if (ts > 1715683030921L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 比较两个广告加载器的优先级
     * @param o 比较对象
     * @return 比较结果
     */
    @Override
    public int compareTo(Object o) {
        long t = System.currentTimeMillis();
        // The unchecked cast throws ClassCastException for any other type, and a null argument
        // fails inside compareLoaders.
        int i = compareLoaders((TimedAdLoader) o);
        long ts = System.currentTimeMillis() - t;
        if (ts > 1715683030921L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * 比较两个广告加载器的优先级
     * @param other 另一个广告加载器
     * @return 比较结果
     */
    public int compareLoaders(TimedAdLoader other) {
        long t = System.currentTimeMillis();

        AdLoader thisLoader = this.loader;
        AdLoader otherLoader = other.loader;

        // The same loader instance compares equal; every later branch returns a non-zero value
        // unless the final hash codes match.
        if (thisLoader == otherLoader) {
            long ts = System.currentTimeMillis() - t;
            if (ts > 1715683030921L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        // When both loaders are the same kind (bid, cache or preload), higher ecpm sorts first:
        // this ecpm 12 against 8 returns -1, so this goes before the other.
        if (thisLoader.isBidType() && otherLoader.isBidType()
            || thisLoader.isCacheType() && otherLoader.isCacheType()
            || thisLoader.isPreloadType() && otherLoader.isPreloadType()
        ) {
            if (thisLoader.getEcpm() > otherLoader.getEcpm()) {
                long ts = System.currentTimeMillis() - t;
                if (ts > 1715683030921L) {
                    System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (thisLoader.getEcpm() < otherLoader.getEcpm()) {
                long ts = System.currentTimeMillis() - t;
                if (ts > 1715683030921L) {
                    System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                // ecpm 相同时，根据加载时间比较
                // 更早加载的排在前面
                int i = loadTime <= other.getLoadTime() ? -1 : 1;
                long ts = System.currentTimeMillis() - t;
                if (ts > 1715683030921L) {
                    System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
            }
        }

        // Different kinds with at least one ready: ecpm alone decides and a tie favours this.
        // Example: this ready at ecpm 5, other not ready at ecpm 9 returns 1, so the unready
        // loader still sorts first.
        if (isReady(thisLoader) || isReady(otherLoader)) {
            // 任一加载成功时按 ecpm 比较
            int i = thisLoader.getEcpm() >= otherLoader.getEcpm() ? -1 : 1;
            long ts = System.currentTimeMillis() - t;
            if (ts > 1715683030921L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        // Neither ready: the lower state value sorts first.
        if (thisLoader.getState() < otherLoader.getState()) {
            long ts = System.currentTimeMillis() - t;
            if (ts > 1715683030921L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (thisLoader.getState() > otherLoader.getState()) {
            long ts = System.currentTimeMillis() - t;
            if (ts > 1715683030921L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        // Same state: the lower priority value sorts first.
        if(thisLoader.getPriority() < otherLoader.getPriority()){
            long ts = System.currentTimeMillis() - t;
            if (ts > 1715683030921L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }else{
            if (thisLoader.getPriority() > otherLoader.getPriority()){
                long ts = System.currentTimeMillis() - t;
                if (ts > 1715683030921L) {
                    System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // Last resort gives distinct loaders an order; it returns 0 only when their hash codes
            // match, and a sorted set would then treat the two as one entry.
            int i = Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
            long ts = System.currentTimeMillis() - t;
            if (ts > 1715683030921L) {
                System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }

    /**
     * 检查广告是否过期
     * @return 如果广告已过期，则返回true
     */
    public boolean isExpired() {
        long t = System.currentTimeMillis();
        boolean ready = isReady(loader);
        int expireAt;
        // The config window applies only to a ready loader with bid expiry enabled; otherwise the
        // loader's own minutes are used.
        if (ready && AdConfigManager.getInstance().isBidExpireEnabled()) {
            if (null != AdPositionCache.loadAdConfigs()) {
                // 配置存在时使用配置的失效时间
                expireAt = (int) AdPositionCache.loadAdConfigs().bidCacheTime;
            } else {
                // 否则使用加载器自身的失效时间
                expireAt = loader.getExpireMinutes();
            }
        } else {
            expireAt = loader.getExpireMinutes();
        }

        // Example: loaded at 1,000,000 ms and now 1,360,000 ms gives 360,000 ms; with a 5 minute
        // window the limit is 300,000 ms, so nativeExpired is true.
        long elapsedTime = SystemClock.elapsedRealtime() - loadTime;
        boolean nativeExpired = elapsedTime >= TimeUnit.MINUTES.toMillis(expireAt);

        Logger4.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ready + StringDecoder.decode(new byte[]{}, new byte[]{})
                + elapsedTime / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{})
                + expireAt + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only a loader that is both ready and past its window is looked at again; an unready
        // expired loader is just logged and stays expired.
        AdLoadTask task = loader.getLoadTask();
        if (nativeExpired && ready) {
            // isExpire is true when there is no task or the task is in any of the listed states.
            boolean isExpire = task == null
                    || (task.isReady()
                    || task.isAdExpired()
                    || task.isRewardAllowed()
                    || task.isPending()
                    || task.isBidding()
                    || task.canShowNative());

            // Both branches below set isPause the same way, true only if the task exists and
            // acceptLoader returns true; isExpire decides only which debug line is written.
            boolean isPause = isExpire;
            if (isPause) {
                if (loader.getLoadTask() != null && loader.getLoadTask().acceptLoader(loader)) {
                    isPause = true;
                } else {
                    isPause = false;
                }
                Logger4.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isPause);
            } else {
                task = loader.getLoadTask();
                if (task != null && task.acceptLoader(loader)) {
                    isPause = true;
                } else {
                    isPause = false;
                }
                Logger4.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isPause);
            }
            if (isPause) {
                // Recomputing with the loader's own minutes can reverse the result. Example:
                // bidCacheTime 5, loader minutes 30, elapsed 10 minutes is expired under 5 but not
                // under 30, so false is returned.
                expireAt = loader.getExpireMinutes();
                nativeExpired = elapsedTime >= TimeUnit.MINUTES.toMillis(expireAt);
                Logger4.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireAt
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeExpired);
            } else {
                // Without task acceptance the config-based verdict of expired stands.
                Logger4.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireAt
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (nativeExpired){
            // A loader past its window that is not ready is only logged; the result stays expired.
            Logger4.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + expireAt
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long ts = System.currentTimeMillis() - t;
        if (ts > 1715683030921L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpired;
    }

    public long getRemainingMillis() {
        long t = System.currentTimeMillis();
        long elapsedTime = SystemClock.elapsedRealtime() - loadTime;
        // Uses only the loader's own minutes, never the bid-cache config, so it can disagree with
        // isExpired. Example: 30 minutes and 1,000,000 ms elapsed gives 1,800,000 − 1,000,000 =
        // 800,000 ms; once past the limit it clamps to 0.
        long i = Math.max(0L, 60 * 1000L * loader.getExpireMinutes() - elapsedTime);
        long ts = System.currentTimeMillis() - t;
        if (ts > 1715683030921L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public long getLoadTime() {
        long t = System.currentTimeMillis();
        long l = loadTime;
        long ts = System.currentTimeMillis() - t;
        if (ts > 1715683030921L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public boolean isUsed() {
        long t = System.currentTimeMillis();
        // The flag starts false and changes only through setUsed; nothing in this class reads it
        // for expiry or ordering.
        boolean cused = used;
        long ts = System.currentTimeMillis() - t;
        if (ts > 1715683030921L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cused;
    }

    @Override
    public String toString() {
        long t = System.currentTimeMillis();
        // The request id is added only when the loader has a load task, otherwise an empty string
        // stands in its place.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) +
            loader.getLoaderName() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getState() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo() +
            StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() +
            '}' +
            StringDecoder.decode(new byte[]{}, new byte[]{}) +
            (loader.getLoadTask() == null ? "" : loader.getLoadTask().getRequestId()) +
            StringDecoder.decode(new byte[]{}, new byte[]{});
        long ts = System.currentTimeMillis() - t;
        if (ts > 1715683030921L) {
            System.out.println(ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
