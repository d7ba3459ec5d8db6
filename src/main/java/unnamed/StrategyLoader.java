/*
 * Reads a binary preset strategy file and turns it into an AdConfigGroup of ad position items.
 * load first reads the raw bytes from the app's assets; in debug mode only, it falls back to a
 * file under the external cache directory. The bytes are parsed as a protobuf message, the result
 * flags are set from whether bytes were found and whether parsing produced items, and logLoad
 * reports the outcome. In debug mode the parsed list is then written as JSON by PresetCache on a
 * worker thread, or the cache file is deleted when nothing was parsed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 预置配置管理器
 *
 */
public class StrategyLoader {

    /**
     * Log tag used by logLoad, readBytes, parseStrategies and cacheList; PresetCache keeps its own
     * separate tag.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Appended to the app token to form the asset path that load reads.
     */
    public static final String PRESET_FILE_NAME_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 预加载的广告配置
     */
    public static final class PresetCache {

        /**
         * Built from the app token when PresetCache is first initialised, so AppCore must already
         * be able to return the token by then.
         */
        public static final String CACHE_FILE_NAME = AppCore.getAppToken() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

        private PresetCache() {
            // empty
        }

        /**
         * Only builds the File object under the given directory; nothing is created or checked on
         * disk here.
         */
        private static File newFile(File cacheDir, String name) {
            // Each method in this file records its start time and prints the elapsed milliseconds
            // only when they exceed the same fixed threshold, so this step never affects results.
            long _startMs = System.currentTimeMillis();
            File file = new File(cacheDir, name);
            if (System.currentTimeMillis() - _startMs > 1715683030704L) {
                System.out.println(System.currentTimeMillis() - _startMs +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }

        public static void clearCache() {
            long _startMs = System.currentTimeMillis();
            deleteCache();
            if (System.currentTimeMillis() - _startMs > 1715683030704L) {
                System.out.println(System.currentTimeMillis() - _startMs +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        /**
         * Creates the directory if needed, overwrites the cache file with the list serialised as
         * JSON, then calls the callback synchronously on the calling thread.
         */
        private static void writeList(List<AdConfigGroup.AdPositionItem> list, AdResultCallback<File> callback) {
            long _startMs = System.currentTimeMillis();
            File dir = getCacheDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = newFile(dir, CACHE_FILE_NAME);
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(list));
            // The callback receives the file whether or not the write returned success, which is
            // why cacheList's callback checks file.exists() before logging the path.
            callback.onResult(file);
            if (System.currentTimeMillis() - _startMs > 1715683030704L) {
                System.out.println(System.currentTimeMillis() - _startMs +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private static File getCacheDir() {
            long _startMs = System.currentTimeMillis();
            // This is the same base directory that readBytes searches in debug mode when the asset
            // cannot be opened.
            File cacheDir = AppCore.getApplication().getExternalCacheDir();
            if (System.currentTimeMillis() - _startMs > 1715683030704L) {
                System.out.println(System.currentTimeMillis() - _startMs +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheDir;
        }

        private static void deleteCache() {
            long _startMs = System.currentTimeMillis();
            File cacheDir = getCacheDir();
            File cacheFile = newFile(cacheDir, CACHE_FILE_NAME);
            // A missing or read-only cache file is silently left in place.
            if (cacheFile.exists() && cacheFile.canWrite()) {
                cacheFile.delete();
            }
            if (System.currentTimeMillis() - _startMs > 1715683030704L) {
                System.out.println(System.currentTimeMillis() - _startMs +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Takes a raw List and a raw callback and passes them unchecked to writeList, so callers
         * must supply AdPositionItem lists and a File callback.
         */
        public static void save(List list, AdResultCallback callback) {
            long _startMs = System.currentTimeMillis();
            writeList(list, callback);
            if (System.currentTimeMillis() - _startMs > 1715683030704L) {
                System.out.println(System.currentTimeMillis() - _startMs +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 预置配置加载结果日志，调试模式下失败时弹出提示
     */
    public static void logLoad(boolean hasCache, boolean success) {
        long _startMs = System.currentTimeMillis();
        String description, toast;
        boolean info;
        // load produces three cases: (false, false) means no preset bytes were found; (true,
        // false) means bytes were found but parsing gave no items; success is logged at info level
        // with no toast, and hasCache is then ignored.
        if (!success) {
            if (hasCache) {
                description = StringDecoder.decode(new byte[]{}, new byte[]{});
                toast = StringDecoder.decode(new byte[]{}, new byte[]{});
                info = false;
            } else {
                description = StringDecoder.decode(new byte[]{}, new byte[]{});
                toast = StringDecoder.decode(new byte[]{}, new byte[]{});
                info = false;
            }
        } else {
            info = true;
            description = StringDecoder.decode(new byte[]{}, new byte[]{});
            toast = null;
        }
        // The common prefix is added to every outcome before it is logged.
        description = StringDecoder.decode(new byte[]{}, new byte[]{}) + description;
        if (info) {
            Logger4.info(StrategyLoader.TAG, description);
        } else {
            Logger4.warn(StrategyLoader.TAG, description);
        }
        // The toast is null on success, so only the two failure cases can show it, and only in
        // debug mode.
        if (AppCore.isDebugMode() && !TextUtils.isEmpty(toast)) {
            ToastUtils.showLong(toast);
        }
        if (System.currentTimeMillis() - _startMs > 1715683030705L) {
            System.out.println(System.currentTimeMillis() - _startMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private flag, separate from StrategyConstants.enabled and from the enabled field set on each
     * result.
     */
    private static final boolean enabled = true;

    /**
     * Runs the whole read and parse synchronously on the calling thread and always returns a
     * non-null group, even when nothing could be loaded.
     */
    @NonNull
    public AdConfigGroup load(Context context) {
        long _startMs = System.currentTimeMillis();
        AdConfigGroup result = new AdConfigGroup();
        String path = AppCore.getAppToken() + PRESET_FILE_NAME_SUFFIX;
        byte[] bytes = readBytes(path);
        // Example: no asset and no debug file gives null bytes, so enabled and showOnLaunch are
        // both false and logLoad(false, false) runs. Bytes that fail to parse, or that hold zero
        // entries, give enabled true, showOnLaunch false and logLoad(true, false).
        boolean onLaunch = bytes != null && bytes.length > 0;
        List<AdConfigGroup.AdPositionItem> positions = null;
        if (onLaunch) {
            positions = parseStrategies(bytes);
        }
        result.positions = positions;
        result.enabled = onLaunch;
        result.showOnLaunch = positions != null;
        if (positions == null) {
            if (!onLaunch) {
                logLoad(false, false);
            } else {
                logLoad(true, false);
            }
        } else {
            logLoad(true, true);
        }
        if (AppCore.isDebugMode()) {
            // The worker saves the fully populated result; when positions is null, cacheList
            // deletes any cache file left from an earlier run.
            ThreadHelper.executeOnWorker(() -> saveResult(result));
        }
        if (System.currentTimeMillis() - _startMs > 1715683030705L) {
            System.out.println(System.currentTimeMillis() - _startMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private byte[] readBytes(String path) {
        long _startMs = System.currentTimeMillis();
        InputStream inputStream = null;
        try {
            // An IOException leaves inputStream null, which sends debug builds to the
            // external-cache fallback and gives release builds null bytes.
            inputStream = Utils.getApp().getAssets().open(path);
        } catch (IOException e) {}
        // The fallback path is the external cache directory, a separator and the same asset path;
        // a missing file is printed and the stream stays null.
        if (AppCore.isDebugMode() && inputStream == null) {
            try {
                String externalPath = AppCore.getApplication().getExternalCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + path;
                Logger4.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + externalPath);
                inputStream = new FileInputStream(externalPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The whole stream is buffered into memory; the result is null when neither source could
        // be opened.
        byte[] bytes = inputStream != null ? ConvertUtils.input2OutputStream(inputStream).toByteArray() : null;

        if (System.currentTimeMillis() - _startMs > 1715683030705L) {
            System.out.println(System.currentTimeMillis() - _startMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }


    /**
     * Only reached from load's debug-mode worker task.
     */
    private void saveResult(AdConfigGroup result) {
        long _startMs = System.currentTimeMillis();
        cacheList(result.positions);
        if (System.currentTimeMillis() - _startMs > 1715683030705L) {
            System.out.println(System.currentTimeMillis() - _startMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns null, never an empty list, when the bytes fail to parse or hold zero entries;
     * otherwise returns one item per protobuf entry, in entry order.
     */
    private List<AdConfigGroup.AdPositionItem> parseStrategies(byte[] bytes) {
        long _startMs = System.currentTimeMillis();
        List<AdConfigGroup.AdPositionItem> result = new ArrayList<>();
        AdPresetStrategyProto.PresetStrategyData presetStrategyData = null;
        try {
            // Every exception from parsing is caught here, leaving presetStrategyData null so that
            // the method returns null below.
            presetStrategyData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presetStrategyData == null || presetStrategyData.getDataCount() == 0) {
            if (System.currentTimeMillis() - _startMs > 1715683030705L) {
                System.out.println(System.currentTimeMillis() - _startMs +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (int i = 0; i < presetStrategyData.getDataCount(); i++) {
            AdConfigGroup.AdPositionItem adPositionItem = new AdConfigGroup.AdPositionItem();
            AdPresetStrategyProto.PersetStrategy strategyData = presetStrategyData.getData(i);
            // The converted config may be null, which is why the type name below is set only when
            // a config is present.
            adPositionItem.config = AdConfigConverter.convertPositionConfig(strategyData.getAdConfig());
            adPositionItem.adIds = strategyData.getAdPositionIdListList();
            // The log runs later on a worker and holds a reference to the item, so it may or may
            // not show positionType and the type name assigned after this call.
            ThreadHelper.executeOnWorker(() -> {
                long _startMs1 = System.currentTimeMillis();
                Logger4.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionItem);
                if (System.currentTimeMillis() - _startMs1 > 1715683030705L) {
                    System.out.println(System.currentTimeMillis() - _startMs1 +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            adPositionItem.positionType = strategyData.getAdPositionType();
            // A null config keeps the item in the list without a type name.
            if (adPositionItem.config != null) {
                adPositionItem.config.setAdPositionTypeName(strategyData.getAdPositionTypeName());
            }
            result.add(adPositionItem);
        }
        if (System.currentTimeMillis() - _startMs > 1715683030705L) {
            System.out.println(System.currentTimeMillis() - _startMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 缓存广告配置列表，列表为空时删除缓存文件
     */
    @WorkerThread
    private void cacheList(List<AdConfigGroup.AdPositionItem> list) {
        long _startMs = System.currentTimeMillis();
        // A non-empty list is written to the cache file; null or empty deletes the cache file, so
        // an empty cache file is never written.
        if (list != null && list.size() > 0) {
            // PresetCache calls this callback inside writeList on the same worker thread, after
            // the write attempt.
            PresetCache.save(list, (AdResultCallback<File>) file -> {
                long _startMs1 = System.currentTimeMillis();
                // Logs a message without a path when the file is absent after the write, and the
                // absolute path when it exists.
                if (!file.exists()) {
                    Logger4.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger4.debugChunks(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }
                if (System.currentTimeMillis() - _startMs1 > 1715683030705L) {
                    System.out.println(System.currentTimeMillis() - _startMs1 +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            PresetCache.clearCache();
        }
        if (System.currentTimeMillis() - _startMs > 1715683030705L) {
            System.out.println(System.currentTimeMillis() - _startMs +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
