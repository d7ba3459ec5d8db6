/*
 * Keeps one saved playback position per drama, tagged with its episode, in a 100-entry LRU cache
 * that is loaded from MMKV storage as JSON and written back to it. getSavedProgress answers only
 * for the drama set by setCurrentDramaItem and only when the stored episode matches.
 * updateProgress writes or clears that drama's entry and then schedules a full persist. The single
 * instance is created lazily, and loading runs as a background task, so calls made right after
 * creation may see an empty cache.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.syvetor.drama.util.UserGroupTestManager;

import java.util.Map;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * 播放进度管理：按剧集 id 缓存当前集与进度，并以 Json 形式持久化到本地存储
 */
public class PlayProgressManager extends ProgressManager {
    private static volatile PlayProgressManager instance;
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private DramaItem currentDramaItem;
    /**
     * At most 100 dramas are kept, and the least recently used entry is dropped first, so it also
     * vanishes from the next persisted snapshot.
     */
    private final LruCache<String, String> progressCache = new LruCache<>(100);

    private PlayProgressManager() {
        TaskExecutor3.getInstance().execute(() -> loadProgress());
    }

    private void loadProgress() {
        String json = MmkvProvider.getInstance().getStorage(storageKey).decodeString(storageKey);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Null values are skipped because LruCache rejects null keys and values.
        Map<String, String> map = JSON.parseObject(json, Map.class);
        if (map != null) {
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (value != null) {
                    progressCache.put(key, value);
                }
            }
        }
    }

    private void persistProgress() {
        // The whole cache snapshot is written each time, replacing the previously stored JSON.
        MmkvProvider.getInstance().getStorage(storageKey).encode(storageKey, JSON.toJSONString(progressCache.snapshot()));
    }

    public static PlayProgressManager getInstance() {
        if (instance == null) {
            synchronized (PlayProgressManager.class) {
                if (instance == null) {
                    instance = new PlayProgressManager();
                }
            }
        }
        return instance;
    }

    //进度由 updateProgress 保存，此处不做处理
    @Override
    public void saveProgress(String url, long progress) {

    }

    @Override
    public long getSavedProgress(String url) {
        //AB实验组 不加载本地进度
        if (UserGroupTestManager.Companion.getInstance().matchesRegion()) {
            return 0;
        }

        long savedPosition = 0;

        if (currentDramaItem != null) {
            String value = progressCache.get(currentDramaItem.getDramaId());
            if (value != null) {
                try {
                    // A stored value is the episode and the position joined by a separator; a
                    // value without two parts or with a non-numeric position throws here, leaving
                    // the result at 0.
                    String[] split = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    //仅当保存的集数与当前集一致时返回其进度
                    if(split[0].equals(String.valueOf(currentDramaItem.getCurrentEpisode()))){
                        String progress = split[1];
                        savedPosition = Long.parseLong(progress);
                    }
                } catch (Exception e) {
                }
            }
        }
        return savedPosition;
    }

    public void updateProgress(long progress) {
        //AB实验组，不保存本地进度
        if (UserGroupTestManager.Companion.getInstance().matchesRegion()) {
            return;
        }
        if (currentDramaItem != null) {
            if (progress < 0) {
                progressCache.remove(currentDramaItem.getDramaId());
            } else {
                // For example, episode 3 at position 45000 is stored as 3, the separator, then
                // 45000, and a later read while on episode 4 returns 0.
                progressCache.put(currentDramaItem.getDramaId(), currentDramaItem.getCurrentEpisode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + progress);
            }
        }

        // This runs even when no drama is set, so the unchanged cache is written again.
        TaskExecutor3.getInstance().execute(() -> persistProgress());
    }

    public void setCurrentDramaItem(DramaItem currentDramaItem) {
        this.currentDramaItem = currentDramaItem;
    }

}
