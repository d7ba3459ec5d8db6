/*
 * Adapts the Pangle SDK (TTAdSdk) to AdProviderBase: loadAd takes an app id from AdConfig,
 * initialises and starts the SDK, and reports the outcome through LoadCallback. An AtomicBoolean
 * lets only one initialisation run at a time. Callers that arrive while it runs are kept in
 * pendingCallbacks, and notifyInitResult answers them all, then clears both the flag and the
 * queue. When the SDK reports success the adapter calls pause(), so later overlapping callers are
 * told success at once. onActivityBound requests runtime permissions on the first bind, logState
 * pushes a JSON config to the running SDK, and PrivacyController tells the SDK which device data
 * it may read.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

// 穿山甲 Pangle 广告平台适配器
public class PangleAdapter extends AdProviderBase {

    // 用于记录当前正在等待初始化结果的回调集合
    private final Set<LoadCallback> pendingCallbacks = new HashSet<>();
    // 原子布尔值，标志是否正在进行初始化
    private final AtomicBoolean initInProgress = new AtomicBoolean(false);

    // 用于请求必要的权限
    @TargetApi(23)
    private void requestMissingPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        // Checks four runtime permissions and collects the ones not yet granted, so one system
        // dialog asks for all of them together. This needs API 23 APIs, which is why the only
        // caller checks SDK_INT against M first.
        List<String> missingPerms = new ArrayList<>();

        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPerms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPerms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPerms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            missingPerms.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Nothing is requested when every permission is already granted. The user's answer comes
        // back to the Activity under request code 1025.
        if (missingPerms.size() > 0) {
            String[] permArray = new String[missingPerms.size()];
            missingPerms.toArray(permArray);
            activity.requestPermissions(permArray, 1025);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 辅助方法：分发初始化结果
    public static void dispatchInitResult(PangleAdapter adapter, boolean success, String errorMsg, LoadCallback callback) {
        long start = System.currentTimeMillis();
        // Passes its arguments to notifyInitResult unchanged. The success and fail callbacks of
        // TTAdSdk.start use it to report the SDK outcome.
        adapter.notifyInitResult(success, errorMsg, callback);
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 构造广告配置数据的JSON字符串
    private String buildAdConfigJson(boolean isEnabled) {
        long start = System.currentTimeMillis();
        // The result is a JSON array holding one object with two key/value pairs, and isEnabled
        // picks the second value. If put throws, the stack trace is printed and the empty array
        // serialises as "[]".
        JSONArray configArray = new JSONArray();
        try {
            JSONObject configObj = new JSONObject();
            configObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            configObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            configArray.put(configObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = configArray.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 通知初始化结果给所有相关回调
    private void notifyInitResult(boolean success, String msg, LoadCallback callback) {
        long start = System.currentTimeMillis();
        // 标记当前初始化流程完成
        initInProgress.set(false);
        // 通知单个回调
        if (callback != null) {
            // The caller's own callback is notified first and outside the lock. It is never added
            // to the queue in this path, so it is not told twice.
            callback.onResult(success, msg);
        }

        // 通知所有等待中的回调
        synchronized (pendingCallbacks) {
            // Queued callbacks are notified while the lock is held and the set is then cleared, so
            // each waiting caller hears exactly one result per initialisation.
            if (pendingCallbacks.size() > 0) {
                for (LoadCallback cb : pendingCallbacks) {
                    cb.onResult(success, msg);
                }
                pendingCallbacks.clear();
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 更新SDK配置数据并记录日志
    @Override
    public void logState(boolean success) {
        long start = System.currentTimeMillis();
        // 构造广告配置并更新到SDK
        String configJson = buildAdConfigJson(success);
        TTAdConfig config = new TTAdConfig.Builder().data(configJson).build();
        TTAdSdk.updateAdConfig(config);

        AdLogger.warn(null, getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + success);
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityBound(Activity activity) {
        long start = System.currentTimeMillis();
        // 绑定Activity后，按需请求权限
        super.onActivityBound(activity);
        // Permissions are requested only when enabled is true and the device runs Android 6.0 or
        // later.
        if (this.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(activity);
        }
        // Cleared whatever happened above, so later binds never prompt again. On older devices the
        // flag is cleared without any request.
        this.enabled = false;
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 开始加载广告
    @Override
    public void doLoad(Context context, AdConfig config) {
        long start = System.currentTimeMillis();
        AdLogger.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes no callback, so the outcome of an initialisation started here reaches only
        // callbacks already queued by other loadAd calls.
        loadAd(context, config, null);
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 判断指定的代码是否被屏蔽
    @Override
    public boolean isCodeBlocked(int code) {
        long start = System.currentTimeMillis();
        // True only for codes 2 and 5. Code 2 is also accepted by isCodeAllowed, so it counts as
        // both blocked and allowed.
        boolean result = (code == 2 || code == 5);
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 判断广告是否已加载
    @Override
    public boolean isLoaded() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true in every state, whether or not initialisation has run or succeeded.
        return true;
    }

    // 获取当前 Provider 名称
    @Override
    public String getProviderName() {
        long start = System.currentTimeMillis();
        // The name is a fixed decoded string. logState uses it as the prefix of its warning.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    // 判断指定的代码是否被允许
    @Override
    public boolean isCodeAllowed(int code) {
        long start = System.currentTimeMillis();
        // 允许的代码：2,4,6,8,12
        boolean allowed = (code == 2 || code == 4 || code == 6 || code == 8 || code == 12);
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    // 隐私保护自定义控制器，控制SDK行为（如IMEI、OAID读取等）
    public static final class PrivacyController extends TTCustomController {
        /**
         * Holds the application context, so the controller that the SDK keeps does not keep an
         * Activity alive. The constructor is private, and loadAd creates one instance for each
         * initialisation it starts.
         */
        private Context appContext;

        private PrivacyController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean alist() {
            long start = System.currentTimeMillis();
            // 不允许读取应用安装列表
            long end = System.currentTimeMillis();
            if (end - start > 1715683030449L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning false means the SDK is never allowed to read the installed application
            // list.
            return false;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long start = System.currentTimeMillis();
            // 不允许读取电话状态
            long end = System.currentTimeMillis();
            if (end - start > 1715683030449L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning false means the SDK is never allowed to use phone state itself, so it must
            // rely on the identifiers supplied below.
            return false;
        }

        @Override
        public String getDevImei() {
            long start = System.currentTimeMillis();
            // 获取设备IMEI号
            String imei = DeviceInfo4.getImei(this.appContext);
            long end = System.currentTimeMillis();
            if (end - start > 1715683030449L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override
        public String getDevOaid() {
            long start = System.currentTimeMillis();
            // 获取OAID
            String oaid = AppCore.getTagStore().getOaid();
            long end = System.currentTimeMillis();
            if (end - start > 1715683030449L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }
    }

    // 真正的广告初始化与加载逻辑
    @Override
    public void loadAd(final Context context, AdConfig config, final LoadCallback callback) {
        long start = System.currentTimeMillis();
        // 如果正在初始化中，直接加入回调队列等待结果
        if (!initInProgress.compareAndSet(false, true)) {
            // 已处于 isPaused() 状态时直接回调成功，否则加入等待队列
            if (callback != null) {
                if (isPaused()) {
                    callback.onResult(true, null);
                    AdLogger.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }
                    AdLogger.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long end = System.currentTimeMillis();
            if (end - start > 1715683030450L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLogger.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String appId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from AdConfig first. If that is empty, the first entry of the list
        // stored under a decoded key is used instead. For example, getAppId() returning "" and the
        // list ["X", "Y"] gives "X"; a null or empty list leaves the id empty.
        String appIdFromConfig = config.getAppId();
        if (TextUtils.isEmpty(appIdFromConfig)) {
            List<String> providersArray = config.getListByKey(appId);
            if (providersArray != null && providersArray.size() > 0) {
                appIdFromConfig = providersArray.get(0);
            }
        }
        // With no app id the SDK is never touched. notifyInitResult resets the flag and reports
        // failure both to this callback and to every queued one.
        if (TextUtils.isEmpty(appIdFromConfig)) {
            // AppId为空时初始化失败
            StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLogger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long end = System.currentTimeMillis();
            if (end - start > 1715683030450L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 构造配置并初始化 SDK
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appIdFromConfig)       // 设置媒体ID
                .useTextureView(true)            // 使用TextureView播放
                .appName(config.getAppName())    // 设置应用名称
                .titleBarTheme(1)           // 设置标题栏样式
                .allowShowNotify(true)           // 允许显示通知
                .debug(config.isDebug())         // 调试模式
                .directDownloadNetworkType(4, 3, 5, 2) // 直接下载网络类型设置
                .supportMultiProcess(true);      // 支持多进程
        // The privacy controller must be on the builder before build(), because init receives the
        // finished config.
        builder.customController(new PrivacyController(context)); // 应用隐私控制器
        // init must come before start. The result arrives later through the anonymous callback,
        // and the flag stays set until then, so overlapping calls wait in the queue.
        TTAdSdk.init(context, builder.build());
        // 启动SDK，并处理初始化结果
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                long start = System.currentTimeMillis();
                // pause() runs before the result is dispatched, so isPaused() is already true for
                // any caller arriving before the flag is reset.
                PangleAdapter.this.pause();
                AdLogger.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                PangleAdapter.dispatchInitResult(PangleAdapter.this, true, null, callback);
                long end = System.currentTimeMillis();
                if (end - start > 1715683030449L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void fail(int code, String msg) {
                long start = System.currentTimeMillis();
                // 格式化错误信息输出
                String errorMsg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);

                AdLogger.error(null, errorMsg);
                // Failure goes through the same path as success: the flag is reset and every
                // callback receives false together with the formatted message.
                PangleAdapter.dispatchInitResult(PangleAdapter.this, false, errorMsg, callback);
                long end = System.currentTimeMillis();
                if (end - start > 1715683030449L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1715683030450L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
