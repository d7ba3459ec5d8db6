/*
 * Loads ad placement strategies. Each incoming category is matched by name against the stats
 * catalog read from AdPositionCache, and the full list goes to the callback at once. Categories
 * with no cached sections are then requested from the downloader. Each fetched file is read from a
 * cache directory as an AdAutoStrategy protobuf, converted by AutoStrategyConverter and saved back
 * into AdPositionCache, so a later pass finds its sections. A worker task waits up to 30 seconds
 * on a latch counting the pending requests and logs the outcome. setDownloader must be called
 * before any category needs downloading, because the downloader field is used directly.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载及读取广告策略文件
 */
public class AdStrategyLoader {
    /**
     * Name of the subdirectory under the root files directory that holds strategy files;
     * getCacheFile nests every cache file inside it.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed as the second argument to FileUtils8.getExternalFilesDirOrInternal; it is always null
     * here.
     */
    private static final String subDirName = null;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdStrategyLoader instance;
    /**
     * Application context taken from AppCore, used only to resolve the cache root directory.
     */
    private final Context context;
    /**
     * Fetcher for missing strategies; it stays null until setDownloader assigns it.
     */
    private AdStrategyManager downloader;

    private AdStrategyLoader(Context appContext) {
        this.context = appContext;
    }

    /**
     * Returns the shared loader, building it on the first call with the application context from
     * AppCore.
     */
    public static AdStrategyLoader getInstance() {
        long now = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyLoader(AppCore.getApplication());
        }
        AdStrategyLoader result = instance;
        long elapsed = System.currentTimeMillis() - now;
        // The measured time is printed only when it exceeds this fixed threshold; every method
        // below closes with the same check.
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setDownloader(AdStrategyManager downloader) {
        long now = System.currentTimeMillis();
        this.downloader = downloader;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the path root/cacheDirName/fileName and creates the directory if it is absent. The
     * file itself is never created, so readers check exists() first.
     */
    public File getCacheFile(String fileName) {
        final long now = System.currentTimeMillis();
        File rootDir = FileUtils8.getExternalFilesDirOrInternal(context, subDirName);
        File cacheDir = new File(rootDir, cacheDirName);
        // The mkdirs result is not checked; loadStrategy and getExistingFile test exists() and
        // canRead() on the returned file instead.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File result = new File(cacheDir, fileName);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 读取json后，把数据应用到广告配置表中
     */
    @WorkerThread
    public void parseStrategies(JSONArray categories, AdResultCallback<List<Catalog.Category>> callback) {
        final long now = System.currentTimeMillis();
        // Null or empty input reports null to the callback. reloadStrategies reports an empty list
        // in the same case.
        if (categories == null || categories.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1715683030688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Catalog.Category> needDownloadList = new ArrayList<>();
        List<Catalog.Category> categoryList = new ArrayList<>();
        // The cached stats are read once per call, and every category is matched against this one
        // snapshot.
        Catalog stats = AdPositionCache.loadStats();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject obj = categories.optJSONObject(i);
            // Each array element is turned back into JSON text and bound to Catalog.Category by
            // fastjson.
            Catalog.Category category = JSON.parseObject(obj.toString(), Catalog.Category.class);
            ArrayList<Catalog.Section> items = findMatchingItems(stats, category.getName());
            // Example: if the stats catalog has a category with this name and two sections, those
            // sections are attached and no download is queued. A null result (no such name) and an
            // empty section list both queue a download; the two branches differ only in the
            // message they log.
            if (items != null && items.size() > 0) {
                category.setSections(items);
                categoryList.add(category);
            } else {
                if (items == null) {
                    LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A category without sections still goes into the callback list, so the caller
                // gets every input category in input order, some with no sections yet.
                needDownloadList.add(category);
                categoryList.add(category);
            }
        }
        // The callback fires before any download starts. Sections fetched later are saved through
        // AdPositionCache.saveStatsItem rather than set on these category objects.
        callback.onResult(categoryList);
        if (needDownloadList.size() > 0) {
            downloadAndWait(categoryList, needDownloadList);
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one request per category that has no sections. Every success, every failure and every
     * category that already has sections counts the latch down once, so the latch reaches zero
     * only when all of them are accounted for. The method returns without blocking; the wait runs
     * on a worker thread.
     */
    private void downloadAndWait(List<Catalog.Category> categories, List<Catalog.Category> needDownloadList) {
        final long now = System.currentTimeMillis();
        if (needDownloadList.size() == 0) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1715683030688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The latch count equals the number of queued categories. For example, three missing
        // categories give a count of 3, which needs three countDown calls.
        final CountDownLatch latch = new CountDownLatch(needDownloadList.size());
        final long start = System.currentTimeMillis();
        for (int i = 0; i < needDownloadList.size(); i++) {
            Catalog.Category category = needDownloadList.get(i);
            String code = category.getCode();
            String name = category.getName();
            categories.add(category);
            // A category that already has sections sends no request but still counts down. Without
            // that, the latch could never reach zero, and the wait would always run to its
            // 30-second limit.
            if (category.getSections() == null || category.getSections().size() <= 0) {
                downloader.requestCode(name, code, new Callback4<String>() {
                    @Override
                    public void onSuccess(String data) {
                        final long now = System.currentTimeMillis();
                        onLoaded(data);
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1715683030687L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Counts down first, then reads the file stored under the category name and
                    // saves it through handleDownloadedFile.
                    public void onLoaded(String data) {
                        final long now = System.currentTimeMillis();
                        latch.countDown();
                        handleDownloadedFile(name, code);
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1715683030687L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // A failed request only counts down. Nothing is saved, so the category
                        // stays without sections in the cache and is queued again on the next
                        // parse.
                        final long now = System.currentTimeMillis();
                        latch.countDown();
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1715683030687L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                latch.countDown();
            }
        }

        // 在后台线程等待所有下载完成（最多30秒）后记录结果
        ThreadHelper.executeOnWorker(() -> {
            final long taskStart = System.currentTimeMillis();
            try {
                String awaitResult;
                if (latch.await(30, TimeUnit.SECONDS)) {
                    awaitResult = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    awaitResult = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                long awaitTime = System.currentTimeMillis() - start;
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + awaitResult
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + awaitTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException ignored) {
                // ignore
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1715683030688L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Searches the active categories first and then the archived ones, returning the sections of
     * the first name match, so an active entry wins over an archived one with the same name.
     * Returns null when the catalog is null or no name matches. A matching entry can still yield
     * an empty or null list, which callers treat the same as no match.
     */
    private ArrayList<Catalog.Section> findMatchingItems(Catalog catalog, String name) {
        final long now = System.currentTimeMillis();
        if (catalog == null) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1715683030688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (catalog.getCategories() != null && catalog.getCategories().size() > 0) {
            for (Catalog.Category item : catalog.getCategories()) {
                // name must not be null here once either list has entries, or equals throws
                // NullPointerException.
                if (name.equals(item.getName())) {
                    ArrayList<Catalog.Section> result = item.getSections();
                    long elapsed = System.currentTimeMillis() - now;
                    if (elapsed > 1715683030688L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        if (catalog.getArchived() != null && catalog.getArchived().size() > 0) {
            for (Catalog.Category item : catalog.getArchived()) {
                if (name.equals(item.getName())) {
                    ArrayList<Catalog.Section> result = item.getSections();
                    long elapsed = System.currentTimeMillis() - now;
                    if (elapsed > 1715683030688L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(File file) throws Exception {
        final long now = System.currentTimeMillis();
        // The whole stream is parsed as one AdAutoStrategy message. A missing file or malformed
        // bytes throw to the caller.
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(file));
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAutoStrategy;
    }

    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String fileName) throws Exception {
        final long now = System.currentTimeMillis();
        // Returns null when the file is absent or unreadable; parse errors propagate to the
        // caller. handleDownloadedFile passes the category name as fileName, so strategy files are
        // looked up by name.
        File cacheFile = getCacheFile(fileName);
        if (cacheFile.exists() && cacheFile.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = readStrategyFile(cacheFile);
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1715683030688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adAutoStrategy;
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void handleDownloadedFile(String name, String code) {
        final long now = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        // Runs after a download succeeds. A read or parse error is printed and then handled the
        // same way as a missing file.
        try {
            strategy = loadStrategy(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null strategy and a strategy with zero tables both count as failure and are reported
        // to the downloader with the name and code. Otherwise the protobuf is converted into a
        // category and saved.
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
            downloader.reportResult(name, code);
        } else {
            Catalog.Category category = AutoStrategyConverter.buildStrategy(strategy);
            // The code comes from the request, so the saved category keeps the code that the
            // downloader was asked for.
            category.setCode(code);
            AdPositionCache.saveStatsItem(category);
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 与 parseStrategies 相同，但输入为已解析的分类列表
     */
    @WorkerThread
    public void reloadStrategies(ArrayList<Catalog.Category> categoryList, AdResultCallback<List<Catalog.Category>> callback) {
        final long now = System.currentTimeMillis();
        // Null or empty input gives the callback an empty list rather than null. The categories
        // are used as given, so setSections below writes into the caller's own objects.
        if (categoryList == null || categoryList.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<>());
            }
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1715683030688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        List<Catalog.Category> needDownloadList = new ArrayList<>();
        List<Catalog.Category> allCategories = new ArrayList<>();
        Catalog stats = AdPositionCache.loadStats();
        for (int i = 0; i < categoryList.size(); i++) {
            Catalog.Category category = categoryList.get(i);
            ArrayList<Catalog.Section> items = findMatchingItems(stats, category.getName());
            if (items != null && items.size() > 0) {
                category.setSections(items);
                allCategories.add(category);
            } else {
                if (items == null) {
                    LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + category.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                needDownloadList.add(category);
                allCategories.add(category);
            }
        }
        // The callback receives the list before the downloads start, the same order used by
        // parseStrategies.
        callback.onResult(allCategories);
        if (needDownloadList.size() > 0) {
            downloadAndWait(allCategories, needDownloadList);
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveStrategy(Catalog.Category category) {
        final long now = System.currentTimeMillis();
        // Writes to the same store that handleDownloadedFile saves into and that parseStrategies
        // reads through loadStats.
        AdPositionCache.saveStatsItem(category);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean deleteFile(File file) {
        final long now = System.currentTimeMillis();
        // Returns false for a null or missing file, and also when delete fails or throws; in the
        // thrown case the absolute path is logged.
        if (file == null || !file.exists()) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1715683030688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            boolean result = file.delete();
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1715683030688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public File getExistingFile(String fileName) {
        final long now = System.currentTimeMillis();
        // Returns the cache file only if it exists and can be read, otherwise null. Like
        // getCacheFile, it creates the cache directory as a side effect.
        File file = getCacheFile(fileName);
        if (file.exists() && file.canRead()) {
            long elapsed = System.currentTimeMillis() - now;
            if (elapsed > 1715683030688L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1715683030688L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
