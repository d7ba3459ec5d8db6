package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 从四个缓存后端（存储、网络、缓存池、内存池）为一个广告位挑出已加载好的加载器，ecpm 高者在前。
 */
public final class AdSelector {

    private AdSelector() {
    }

    /**
     * 各后端按本广告位的键给出最多两个可用加载器，合在一起按 ecpm 排序。
     *
     * @return 两格数组：[最佳, 次佳]，没有时为 null
     */
    public static AdLoader[] selectBestLoaders(String adUnitId, AdLoadTask task, @Nullable AdLoader current,
                                               boolean useStorage, boolean checkPrice) {
        List<AdLoader> found = new ArrayList<>();
        if (useStorage) {
            addAll(found, AdCacheManager.getStorage().getAds(task.getStatusCode2(), current, checkPrice));
        }
        addAll(found, AdCacheManager.getNetworkBackend().getLoaders(task.getCountString(), task.getPositionName(),
                task.getSceneId(), current, checkPrice));
        addAll(found, AdCacheManager.getCacheBackend().getLoaders(task.getCacheKey(), current, checkPrice));
        addAll(found, AdCacheManager.getMemoryBackend().getLoaders(task.getStatusCode(), current, checkPrice));
        Collections.sort(found, new AdLoaderComparator());
        AdLoader[] result = new AdLoader[2];
        for (int i = 0; i < result.length && i < found.size(); i++) {
            result[i] = found.get(i);
        }
        return result;
    }

    /** 只要最佳的一个；没有比 current 更好的时返回 null */
    public static AdLoader selectLoader(String adUnitId, AdLoadTask task, @Nullable AdLoader current, boolean useStorage) {
        AdLoader best = selectBestLoaders(adUnitId, task, current, useStorage, false)[0];
        if (best == null || best == current
                || current != null && new AdLoaderComparator().compareLoaders(best, current) > 0) {
            return null;
        }
        return best;
    }

    private static void addAll(List<AdLoader> into, @Nullable AdLoader[] loaders) {
        if (loaders == null) {
            return;
        }
        for (AdLoader loader : loaders) {
            if (loader != null && !into.contains(loader)) {
                into.add(loader);
            }
        }
    }
}
