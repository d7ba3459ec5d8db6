package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

/**
 * 自动策略目录（{@link Catalog}）的缓存：内存里一份，另以 JSON 存入 MMKV，下次启动时读回。
 * 同一策略（code 相同）的分类以新换旧。
 */
public final class AdCacheStore {
    private static final String STORE_NAME = "ad_auto_strategy";
    private static final String KEY_CATALOG = "catalog";
    private static volatile Catalog cached;

    private AdCacheStore() {
    }

    public static synchronized Catalog getCached() {
        if (cached == null) {
            MMKV kv = MmkvProvider.getInstance().getStore(STORE_NAME);
            String json = kv == null ? null : kv.decodeString(KEY_CATALOG, null);
            if (json != null && !json.isEmpty()) {
                try {
                    cached = JSON.parseObject(json, Catalog.class);
                } catch (Exception e) {
                    LogUtils.error("AdCacheStore", "bad cached catalog: " + e.getMessage());
                }
            }
        }
        return cached;
    }

    public static boolean hasCachedData() {
        Catalog catalog = getCached();
        return catalog != null && catalog.getCategories() != null && !catalog.getCategories().isEmpty();
    }

    public static void cacheAsync(Catalog catalog) {
        synchronized (AdCacheStore.class) {
            cached = catalog;
        }
        TaskExecutor.getInstance().execute(AdCacheStore::persist);
    }

    /** 加入一个策略分类（已有同 code 的则替换） */
    public static void saveItem(Catalog.Category category) {
        if (category == null) {
            return;
        }
        synchronized (AdCacheStore.class) {
            Catalog catalog = getCached();
            if (catalog == null) {
                catalog = new Catalog();
                cached = catalog;
            }
            ArrayList<Catalog.Category> list = catalog.getCategories() == null
                    ? new ArrayList<>() : new ArrayList<>(catalog.getCategories());
            removeByCode(list, category.getCode());
            list.add(category);
            catalog.setCategories(list);
        }
        TaskExecutor.getInstance().execute(AdCacheStore::persist);
    }

    /** 替换同 code 的策略分类；目录里没有时不加入 */
    public static void updateItem(Catalog.Category category) {
        if (category == null) {
            return;
        }
        synchronized (AdCacheStore.class) {
            Catalog catalog = getCached();
            if (catalog == null || catalog.getCategories() == null) {
                return;
            }
            ArrayList<Catalog.Category> list = new ArrayList<>(catalog.getCategories());
            if (!removeByCode(list, category.getCode())) {
                return;
            }
            list.add(category);
            catalog.setCategories(list);
        }
        TaskExecutor.getInstance().execute(AdCacheStore::persist);
    }

    private static boolean removeByCode(ArrayList<Catalog.Category> list, String code) {
        boolean removed = false;
        for (int i = list.size() - 1; i >= 0; i--) {
            String other = list.get(i).getCode();
            if (other == null ? code == null : other.equals(code)) {
                list.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private static void persist() {
        Catalog catalog = cached;
        MMKV kv = MmkvProvider.getInstance().getStore(STORE_NAME);
        if (kv != null) {
            kv.encode(KEY_CATALOG, catalog == null ? "" : JSON.toJSONString(catalog));
        }
    }
}
