package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class CacheManager {

    private static volatile CacheManager instance;
    private String pendingUserId;
    private Context appContext;
    private int initCount = 0;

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
        if (TextUtils.isEmpty(appId)) {
            ResultCallback11 callback = adStatusInfo.getCallback();
            if (callback != null) {
                callback.onResult(false, null);
            }
            Logger4.w(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683031124L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        appContext = application;
        // 读取上次存储的用户 ID
        PreferenceStore sp = new PreferenceStore(application,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        String storedUserId = sp.getString(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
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
        Main.getQueryID(appContext, AppConfig2.getChannel(), null, 1, this::onQueryId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
        Logger4.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);

        if (!success) {
            String info = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger4.e(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
            if (AppConfig2.isDebug() && DeviceIdProvider.isAvailable(appContext)) {
                ToastUtils2.show(appContext, info, true);
            }
            // 最多重试一次
            initCount++;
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
            Logger4.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // QueryID 有效时更新并上报
            applyUserId(queryId);
        }

        // 回调初始化结果，并传入最新的用户 ID
        ResultCallback11 callback = AppConfig2.getConfig().getCallback();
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

    private void applyUserId(String uid) {
        long start = System.currentTimeMillis();
        String current = AppConfig2.getState().getUserId();
        if (!uid.equals(current)) {
            AppConfig2.setUserId(uid);
            RouteSource client = ServiceLocator.get(RouteSource.class);
            if (client.getUserInfo() == null) {
                pendingUserId = uid;
                Logger4.w(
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
            Logger4.w(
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

    private void sendUserId(String uid) {
        long start = System.currentTimeMillis();
        RouteSource client =
                ServiceLocator.get(RouteSource.class);
        client.uploadUserId(uid,
                response -> saveUserInfo(uid, response),
                error -> {
                    long errorStart = System.currentTimeMillis();
                    Logger4.d(StringDecoder.decode(new byte[]{}, new byte[]{}),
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
        sp.putString(
                StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
        Logger4.d(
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
