/*
 * Turns a loaded ad into a listener that files it into one of four stores from AdCacheManager.
 * createTask checks the AdLoader's type flags and picks one of four nested listener classes. Each
 * listener keeps the AdLoadTask config and log tag it was built with. When onLoaded fires, it
 * takes a key from the config, logs the entry, and stores the entry under that key. Around the
 * store write it updates the ConfigStore2's prefix twice and sends a report with code 3.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Holds no state of its own; every created listener is independent and keeps only the config and
 * tag passed in.
 */
public class LoaderTaskFactory {
    /**
     * 传入配置，生成任务
     */
    public static AdLoadListener2 createTask(@NonNull AdLoader entry, AdLoadTask config, String tag) {
        long startTime = System.currentTimeMillis();
        AdLoadListener2 task;
        // The flags are tested in a fixed order, so an entry that reports both bid and cache type
        // gets an IdLoadTask, and one with none of the three flags falls through to HdLoadTask.
        if (entry.isBidType()){
            task=new IdLoadTask(config, tag);
        }else if(entry.isCacheType()){
            task=new EdLoadTask(config, tag);
        }else if(entry.isPreloadType()){
            task=new FdLoadTask(config, tag);
        }else{
            task=new HdLoadTask(config, tag);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030937L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * Bid-type listener that keys by the config's second status code and writes into the storage
     * cache with putAd.
     */
    public static final class IdLoadTask implements AdLoadListener2 {
        private final AdLoadTask config;
        private final String tag;

        public IdLoadTask(AdLoadTask config, String tag) {
            this.tag = tag;
            this.config = config;
        }

        /**
         * 将广告加入缓存
         */
        @Override
        public void onLoaded(ConfigStore2 configStore, AdLoader entry) {
            long startTime = System.currentTimeMillis();
            // Each listener takes its key from a different config getter, so the same config can
            // land under different keys depending on the entry type.
            String key = config.getStatusCode2();
            LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AdCache cache = AdCacheManager.getStorage();
            // The prefix is set from the lookup before the entry is added, so the report sent next
            // carries the store's state as it was before this entry.
            configStore.setPrefix2(cache.lookup(key));
            EventReporter4.sendErrorReport(configStore, key, 3, entry.getPositionId());
            cache.putAd(key, entry);
            // Looked up again after the write so that the config store ends up holding the
            // post-insert result for this key.
            configStore.setPrefix2(cache.lookup(key));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715683030936L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Cache-type listener that keys by the config's count string and registers the loader in the
     * network backend registry.
     */
    public static final class EdLoadTask implements AdLoadListener2 {
        private final AdLoadTask config;
        private final String tag;

        public EdLoadTask(AdLoadTask config, String tag) {
            this.tag = tag;
            this.config = config;
        }

        /**
         * 将广告加入缓存
         */
        @Override
        public void onLoaded(ConfigStore2 configStore, AdLoader entry) {
            long startTime = System.currentTimeMillis();
            String key = config.getCountString();
            LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AdLoaderRegistry registry = AdCacheManager.getNetworkBackend();
            configStore.setPrefix2(registry.lookup(key));
            EventReporter4.sendErrorReport(configStore, key, 3, entry.getPositionId());
            // Written only after the report, keeping the same before, report, write, refresh order
            // as the other listeners.
            registry.putLoader(key, entry);
            configStore.setPrefix2(registry.lookup(key));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715683030936L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Preload-type listener that keys by the config's plain status code and writes into the memory
     * backend. It calls replaceLoader instead of putLoader.
     */
    public static final class FdLoadTask implements AdLoadListener2 {
        private final AdLoadTask config;
        private final String tag;

        public FdLoadTask(AdLoadTask config, String tag) {
            this.tag = tag;
            this.config = config;
        }

        /**
         * 将广告加入缓存
         */
        @Override
        public void onLoaded(ConfigStore2 configStore, AdLoader entry) {
            long startTime = System.currentTimeMillis();
            String key = config.getStatusCode();
            LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AdLoaderRegistry2 memory = AdCacheManager.getMemoryBackend();
            configStore.setPrefix2(memory.lookup(key));
            EventReporter4.sendErrorReport(configStore, key, 3, entry.getPositionId());
            memory.replaceLoader(key, entry);
            configStore.setPrefix2(memory.lookup(key));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715683030935L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Fallback listener for entries with no bid, cache or preload flag; it keys by the ad position
     * name and writes into the cache backend.
     */
    public static final class HdLoadTask implements AdLoadListener2 {
        private final AdLoadTask config;
        private final String tag;

        public HdLoadTask(AdLoadTask config, String tag) {
            this.tag = tag;
            this.config = config;
        }

        /**
         * 将广告加入缓存
         */
        @Override
        public void onLoaded(ConfigStore2 configStore, AdLoader entry) {
            long startTime = System.currentTimeMillis();
            String key = config.getAdPosName();
            LogUtils.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            AdLoaderPool backend = AdCacheManager.getCacheBackend();
            configStore.setPrefix2(backend.lookup(key));
            // Reports with the same code 3 and the entry's position id as the other three
            // listeners.
            EventReporter4.sendErrorReport(configStore, key, 3, entry.getPositionId());
            backend.putLoader(key, entry);
            configStore.setPrefix2(backend.lookup(key));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715683030936L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
