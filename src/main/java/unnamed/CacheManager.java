/*
 * Combines two jobs in one lazily created singleton: sizing and clearing a cache subdirectory and
 * Glide's disk and memory caches, and starting the SDK behind Main and reporting the query id it
 * returns. init must run first with a non-empty app key because it sets appContext, which the
 * query and save steps read. Results flow init, requestQueryId, onQueryId, applyUserId,
 * sendUserId, then saveUserInfo on a successful response, while pendingUserId holds an unsent id
 * until resumePending. The singleton and reporting methods each time themselves and print only
 * above a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

import org.json.JSONObject;

public class CacheManager {
    /**
     * Sums file lengths recursively: a.txt of 100 bytes plus sub/b of 50 gives 150. A plain file
     * or unreadable directory has null listFiles and adds 0, and a caught exception returns the
     * sum gathered so far.
     */
    private long calculateSize(File dir) throws Exception {
        long size = 0;
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        size += calculateSize(file);
                    } else {
                        size += file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Children go first, each with deleteSelf true, so a directory is emptied before its own
     * delete. true only means no exception occurred; a directory whose listFiles is null throws in
     * the loop and yields false.
     */
    private boolean deleteRecursive(String path, boolean deleteSelf) {
        try {

            File dir = new File(path);
            if (dir.isDirectory()) {
                File[] list = dir.listFiles();
                for (File file : list) {
                    deleteRecursive(file.getAbsolutePath(), true);
                }
            }

            if (deleteSelf) {

                if (!dir.isDirectory()) {
                    dir.delete();
                } else {
                    // Re-listed after the child pass, so a child that could not be removed keeps
                    // this directory in place.
                    File[] list = dir.listFiles();
                    if (list.length == 0) {
                        dir.delete();
                    }
                }
            }

            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Uses the largest unit whose value is at least 1, rounded half-up to two decimals, plus that
     * branch's decoded suffix: 1536 gives k of 1.5 and m below 1, so 1.50. The terabyte branch
     * rounds the exact double, the others its decimal string.
     */
    private static String formatSize(double size) {
        String hrSize;
        double b = size;
        double k = size / 1024.0;
        double m = ((size / 1024.0) / 1024.0);
        double g = (((size / 1024.0) / 1024.0) / 1024.0);
        double t = ((((size / 1024.0) / 1024.0) / 1024.0) / 1024.0);

        if (t >= 1) {
            hrSize = new BigDecimal(t).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (g >= 1) {
            hrSize = new BigDecimal(Double.toString(g)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (m >= 1) {
            hrSize = new BigDecimal(Double.toString(m)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (k >= 1) {
            hrSize = new BigDecimal(Double.toString(k)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Under 1024 the double is not rounded, so 512 becomes 512.0.
            hrSize = b + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return hrSize;
    }


    /**
     * 获取缓存大小
     */
    public String getCacheSize(Application application) {

        // Returned as-is when sizing fails.
        String cacheSizeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // clearCacheDir deletes a path built by this same expression.
            File glideFile = new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cacheGlideSize = calculateSize(glideFile);
            cacheSizeStr = formatSize(cacheGlideSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSizeStr;
    }


    /**
     * 清理Glide磁盘缓存
     */
    public boolean clearDiskCache2(final Application application) {
        boolean isSuccess = false;
        try {
            // Glide's disk clear must not run on the main thread, so there it moves to a new
            // thread and elsewhere runs inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 主线程上在子线程中清理磁盘缓存
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }

            // On the main thread true comes back before the clear finishes, and errors in the new
            // thread never reach this catch.
            isSuccess = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }


    /**
     * 清理内存缓存
     */
    public boolean clearMemoryCache(Application application) {

        boolean isSuccess = false;
        try {
            // From any other thread nothing is cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只有主线程才能执行此命令
                Glide.get(application).clearMemory();
                isSuccess = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSuccess;
    }


    /**
     * 清理缓存目录
     */
    public boolean clearCacheDir(Application application) {
        // deleteSelf true removes the root too; the result follows deleteRecursive's rules.
        return deleteRecursive(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }


    /**
     * Volatile so the double-checked creation publishes a fully built object.
     */
    private static volatile CacheManager instance;
    /**
     * Set by applyUserId when no user info is loaded; resumePending sends and clears it.
     */
    private String pendingUserId;
    private Context appContext;
    /**
     * Counts failed query results for this object's life and is never reset, so only the first
     * failure ever retries.
     */
    private int initCount = 0;

    /**
     * The unlocked check skips locking once created; the second check under the class lock stops
     * two first callers from each building one.
     */
    public static CacheManager getInstance() {
        long start = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (CacheManager.class) {
                    if (instance == null) {
                        instance = new CacheManager();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 初始化 SDK
     */
    public void init(Application application, AdStatusInfo adStatusInfo) {
        long start = System.currentTimeMillis();
        String appId = adStatusInfo.getAppKey();
        // An empty or null key exits early: the AdStatusInfo callback gets false and no id, and
        // neither appContext nor Main is set up.
        if (TextUtils.isEmpty(appId)) {
            ResultCallback11 callback = adStatusInfo.getCallback();
            if (callback != null) {
                callback.onResult(false, null);
            }
            Logger4.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683031124L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // Stored before the SDK starts because onQueryId and saveUserInfo read it.
        appContext = application;
        // 读取上次存储的用户 ID
        PreferenceStore sp = new PreferenceStore(application,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String storedUserId = sp.getString(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A saved id reaches AppConfig2 before the query starts.
        if (!TextUtils.isEmpty(storedUserId)) {
            // 有缓存的用户 ID 时直接更新内存
            AppConfig2.setUserId(storedUserId);
        }

        Main.init(application, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 初始化完成后请求 queryID
        requestQueryId();
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 发送缓存的用户标识
     */
    public void resumePending() {
        long start = System.currentTimeMillis();
        // Clearing after the send makes a repeat call a no-op until applyUserId parks another id.
        if (!TextUtils.isEmpty(pendingUserId)) {
            sendUserId(pendingUserId);
            pendingUserId = null;
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void requestQueryId() {
        long start = System.currentTimeMillis();
        // onQueryId receives the result and may call this once more after a failure.
        Main.getQueryID(appContext, AppConfig2.getChannel(), null, 1, this::onQueryId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Valid means non-empty with a non-'0' character after trimming: 000 fails, 0010 passes, and
     * blank text fails because trimming leaves nothing.
     */
    private void onQueryId(String queryId) {
        long start = System.currentTimeMillis();
        boolean success = false;
        if (!TextUtils.isEmpty(queryId)) {
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    success = true;
                    break;
                }
            }
        }
        Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);

        if (!success) {
            String info = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger4.error(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
            // The failure toast needs both AppConfig2's debug flag and DeviceIdProvider reporting
            // the context available.
            if (AppConfig2.isDebug() && DeviceIdProvider.isAvailable(appContext)) {
                ToastUtils2.showToastWithDuration(appContext, info, true);
            }
            // 最多重试一次
            initCount++;
            // First failure: initCount becomes 1, the query is retried and the callback is
            // skipped; second failure: it becomes 2 and false is reported below.
            if (initCount <= 1) {
                requestQueryId();
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683031124L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        } else {
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // QueryID 有效时更新并上报
            applyUserId(queryId);
        }

        // 回调初始化结果，并传入最新的用户 ID
        ResultCallback11 callback = AppConfig2.getConfig().getCallback();
        // This callback comes from AppConfig2's config, not the AdStatusInfo used by init's early
        // exit.
        if (callback != null) {
            // 读取最新的用户 ID
            String currentUserId = AppConfig2.getState().getUserId();
            callback.onResult(success, currentUserId);
        }
        // 记录 QueryID 是否有效
        Logger3.setQueryIdValid(success);
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only a changed id is stored and reported; an equal one just logs a warning. uid is non-null
     * because onQueryId passes only non-empty ids.
     */
    private void applyUserId(String uid) {
        long start = System.currentTimeMillis();
        String current = AppConfig2.getState().getUserId();
        if (!uid.equals(current)) {
            AppConfig2.setUserId(uid);
            UserInfoProvider client = ServiceLocator.get(UserInfoProvider.class);
            // Without user info the id is parked, not sent; AppConfig2 already holds it, so
            // resumePending only has to send.
            if (client.getUserInfo() == null) {
                pendingUserId = uid;
                Logger4.warn(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683031124L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            sendUserId(uid);
        } else {
            Logger4.warn(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * On success saveUserInfo persists uid; on error only the network response is logged, with no
     * retry or save.
     */
    private void sendUserId(String uid) {
        long start = System.currentTimeMillis();
        UserInfoProvider client =
                ServiceLocator.get(UserInfoProvider.class);
        client.postJson(uid,
                response -> saveUserInfo(uid, response),
                error -> {
                    long errorStart = System.currentTimeMillis();
                    Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    error.networkResponse);
                    {
                        long errorElapsed = System.currentTimeMillis() - errorStart;
                        if (errorElapsed > 1715683031124L) {
                            System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 用户信息接口返回后，将用户 ID 保存到本地存储
     */
    private void saveUserInfo(String uid, JSONObject info) {
        long start = System.currentTimeMillis();
        PreferenceStore sp = new PreferenceStore(appContext,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // info is not read: any success response triggers this write.
        sp.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
        Logger4.verbose(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
