/*
 * Keeps one ad holder per position key read from a JSON request, and reports each holder's
 * lifecycle events back to a caller-supplied callback as JSON strings. obtainHolder creates or
 * reuses the holder and clears its loaded flag, and the holder's onSuccess sets that flag again.
 * runWhenLoaded queues a task and prepares the holder on the main thread, and onStateChanged runs
 * that task when the completion code arrives. handleEvent dispatches a show or launch only for
 * keys whose flag is true. All three maps share the same position key, and the anonymous callback
 * reaches them through static accessors; timeoutFlag and lastTime are static and so shared by
 * every instance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告加载器类，管理广告对象的生命周期，并通过回调上报广告状态
 */
public class AdLoader3 {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    //存储广告对象
    private HashMap<String, LoginPlugin> holders = new HashMap<>();

    //存储广告是否已加载成功
    private HashMap<String, Boolean> loadedFlags = new HashMap<>();

    //存储需要延时任务
    private HashMap<String, Runnable> pendingTasks = new HashMap<>();

    //保存调起广告加载的activity引用
    private Activity activity;

    //关闭加载队列
    private  boolean disabled;

    /**
     * The activity is used as the request context, as the context of a sized container, as the
     * target of prepare, and as the fallback when no top activity exists at dispatch.
     */
    public AdLoader3(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取广告对象
     *
     * @param adRequest        广告对象
     * @param resultCallback   原始数据上报回调
     */
    public LoginPlugin obtainHolder(JSONObject adRequest, Callback2 resultCallback) throws JSONException {
        // A null request yields null instead of a holder.
        if(adRequest == null||holders ==null){
            return null;
        }
        // optString returns an empty string for a missing field, and that empty key is still
        // cached and used here, whereas handleShow and handleHide reject empty keys.
        final String key = adRequest.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // One result object is shared by every event of this holder's callback, so each event
        // overwrites the status field, and any extra field added by an earlier onStateChanged
        // stays in later reports.
        JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        LoginPlugin loadAdResponseProvider = holders.get(key);
        // The flag is reset on every call, including when an existing holder is reused, so
        // handleEvent ignores the key until onSuccess fires again.
        loadedFlags.put(key, false);
        if (loadAdResponseProvider == null) {
            AdRequest request = new AdRequest();
            request.setContext(activity);
            request.setAdPosition(key);

            // Each event writes a fixed status code into result before reporting it: 1 success, 2
            // error, 3 prepared, 4 destroy, 5 a non-completion state change, 6 close, 7 dismiss, 8
            // show, 9 click, 10 timeout.
            AdCallback2 callback = new AdCallback2() {

                @Override
                public void onSuccess() {
                    // Setting the flag to TRUE is what lets handleEvent dispatch for this key.
                    AdLoader3.getLoadedFlags(AdLoader3.this).put(key, Boolean.TRUE);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        // If put throws a JSONException, the exception is printed and the callback
                        // is not invoked for this event.
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onTimeout() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onShow() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 8);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onClose() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // lastTime is updated only on a close that follows onDestroy, with no
                    // non-completion state change in between, because onDestroy sets the static
                    // flag and onStateChanged clears it.
                    if (AdLoader3.getTimeoutFlag()) {
                        AdLoader3.setTimeoutFlag(false);
                        AdLoader3.setLastTime(System.currentTimeMillis());
                    }

                }

                @Override
                public void onError(String message) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String errorText = StringDecoder.decode(new byte[]{}, new byte[]{}) + message;

                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                        resultCallback.call(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDismiss() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                        resultCallback.call(result.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onClick() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onDestroy() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // Destroy drops any task queued by runWhenLoaded for this key without running
                    // it.
                    Runnable runnable = (Runnable) AdLoader3.getPendingTasks(AdLoader3.this).get(key);
                    if (runnable != null) {
                        AdLoader3.getPendingTasks(AdLoader3.this).remove(key);
                    }

                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    AdLoader3.setTimeoutFlag(true);
                    // The three tracking calls run only when environmentName starts with the
                    // decoded prefix; each looks up the holder stored under key at that moment,
                    // not the instance this callback was created for.
                    if (ApiKeys.environmentName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        SensorsMustangAD.Companion sensors = SensorsMustangAD.Companion;
                        sensors.getInstance().trackAdShow((LoginPlugin) AdLoader3.getHolders(AdLoader3.this).get(key));
                        sensors.getInstance().trackAdExposure((LoginPlugin) AdLoader3.getHolders(AdLoader3.this).get(key));
                        sensors.getInstance().trackAdPosition((LoginPlugin) AdLoader3.getHolders(AdLoader3.this).get(key), key);
                    }

                }

                @Override
                public void onPrepared() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                        resultCallback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onStateChanged(NamedItem item) {
                    super.onStateChanged(item);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The completion code runs and removes the task queued by enqueueAndPrepare;
                    // if none is queued, nothing is reported. Any other state reports status 5
                    // together with the item's name and clears the static timeout flag.
                    if (item.getId() == ComponentManager.Companion.getInstance().getStatusCodes().getCompleteCode()) {
                        Runnable runnable = (Runnable) AdLoader3.getPendingTasks(AdLoader3.this).get(key);
                        if (runnable != null) {
                            runnable.run();
                            AdLoader3.getPendingTasks(AdLoader3.this).remove(key);
                        }

                    } else {
                        try {
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
                            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getName());
                            resultCallback.call(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        AdLoader3.setTimeoutFlag(false);
                    }

                }

            };

            //如果有自定义尺寸,则设置富容器
            JSONObject param = adRequest;
            // The sized path needs the flag field to equal exactly 1 (missing gives -1) and both
            // dimensions to be present.
            final boolean isSwipe = param.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1) == 1;
            if (isSwipe) {
                final double width = param.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                final double height = param.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);

                if (width != -1 && height != -1) {
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setLeft(0);
                    // Width and height are fractions of the screen: 0.5 and 0.25 on a 1080x1920
                    // screen give a 540x480 container, with the cast truncating any fractional
                    // pixel.
                    frameLayout.setRight((int) (width * ScreenUtils.getScreenWidth()));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (height * ScreenUtils.getScreenHeight()));
                    request.setContainer(frameLayout);
                    // The sized holder is cached and returned straight away, so unlike the default
                    // path it does not get stop() called on it.
                    LoginPlugin sizedProvider = ComponentManager.Companion.getInstance().getAdService().loadSizedAd(activity, request, callback);
                    String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
                    holders.put(key, sizedProvider);
                    return sizedProvider;
                }
            }

            //实例化广告loader
            loadAdResponseProvider = ComponentManager.Companion.getInstance().getAdService().loadAd(request, callback);
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
            // Requests that are not sized, or that lack either dimension, get a holder from loadAd
            // without a container.
            holders.put(key, loadAdResponseProvider);
        }
        // Every holder returned from here, whether new or reused, has stop() called before it is
        // handed back.
        loadAdResponseProvider.stop();
        return loadAdResponseProvider;
    }

    /**
     * 开始加载广告
     *
     * @param adRequest 广告请求对象
     */
    public void runWhenLoaded(JSONObject adRequest, Runnable runnable) {
        // Nothing happens unless obtainHolder has already cached a holder for this key.
        if(adRequest == null){
            return ;
        }
        if(holders == null){
            return;
        }
        final String key = adRequest.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LoginPlugin loadAdResponseProvider = holders.get(key);
        if (loadAdResponseProvider != null) {
            // The task is queued and the holder prepared on the main thread through
            // MainThreadPoster, so the map writes there happen after this method has returned.
            MainThreadPoster.post(() -> enqueueAndPrepare(key, runnable, loadAdResponseProvider), false);
        }
    }

    /**
     * Runs on the main thread; once disable has been called, posts that are still waiting are
     * dropped here. put replaces any earlier task for the same key, so only the latest runnable
     * runs when the completion state arrives.
     */
    private void enqueueAndPrepare(String key, Runnable runnable, LoginPlugin loadAdResponseProvider) {
        //关闭队列标签,用于流程中断
        if(disabled){
            return;
        }
        pendingTasks.put(key, runnable);
        loadAdResponseProvider.prepare(activity);
    }

    /**
     * 展示广告
     *
     * @param adRequest 广告请求对象
     */
    public boolean handleShow(JSONObject adRequest) {
        // Returns false for a null request, an empty key or a key with no holder; true means only
        // that refresh was called on the holder.
        if(adRequest == null){
            return false;
        }
        String key = adRequest.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            LoginPlugin loadAdResponseProvider = holders.get(key);
            if (loadAdResponseProvider != null) {
                loadAdResponseProvider.refresh();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }


    /**
     * 隐藏广告
     *
     * @param adRequest 广告请求对象
     */
    public boolean handleHide(JSONObject adRequest) {
        // Mirrors handleShow, but calls release on the holder; true means only that release was
        // called.
        if(adRequest == null){
            return false;
        }
        String key = adRequest.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(key)) {
            LoginPlugin loadAdResponseProvider = holders.get(key);
            if (loadAdResponseProvider != null) {
                loadAdResponseProvider.release();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    //广告关闭之后,保存结束时间
    private static boolean timeoutFlag;
    /**
     * lastTime stays 0 until the first close that follows a destroy.
     */
    private static long lastTime = 0L;

    /**
     * These static accessors let the anonymous callback reach the instance maps; they return raw
     * HashMaps, so callers must cast the values they get.
     */
    public static HashMap getHolders(AdLoader3 loader) {
        return loader.holders;
    }

    public static HashMap getPendingTasks(AdLoader3 loader) {
        return loader.pendingTasks;
    }

    /**
     * Both setters return the value they assigned, which allows them to be used inside an
     * expression.
     */
    public static long setLastTime(long time) {
        return lastTime = time;
    }

    public static boolean setTimeoutFlag(boolean flag) {
        return timeoutFlag = flag;
    }

    /**
     * disabled is checked again when the posted action runs, so calling disable between
     * handleEvent and this call cancels the dispatch. The top activity is used when there is one,
     * otherwise the constructor's activity.
     */
    private void dispatchAction(int actionType, JSONObject param, LoginPlugin loadAdResponseProvider) {
        if(disabled){
            return;
        }
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = activity;
        }

        // Action 1 passes the whole request to showAd. Any other value, including the 0 that
        // optInt returns for a missing field, sets the rewarded flag from the request (false by
        // default) and launches the holder.
        if (actionType == 1) {
            ComponentManager.Companion.getInstance().getAdService().showAd(topActivity, param, loadAdResponseProvider);
        } else {
            boolean rewarded = param.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            loadAdResponseProvider.getHost().setRewarded(rewarded);
            loadAdResponseProvider.launch(topActivity);
        }

    }

    public static boolean getTimeoutFlag() {
        return timeoutFlag;
    }

    public static long getLastTime() {
        return lastTime;
    }

    public static HashMap getLoadedFlags(AdLoader3 loader) {
        return loader.loadedFlags;
    }

    /**
     * 触发广告对象的相关操作
     *
     * @param adRequest 广告请求对象
     */
    public void handleEvent(JSONObject adRequest) throws JSONException {

        // A key with no holder is ignored, and so is a key whose flag is false or absent, since
        // Boolean.TRUE.equals(null) is false.
        if (holders == null) {
            return;
        }
        final String key = adRequest.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final int actionType = adRequest.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final LoginPlugin loadAdResponseProvider = holders.get(key);
        if (loadAdResponseProvider == null) {
            return;
        }
        if (!Boolean.TRUE.equals(loadedFlags.get(key))) {
            return;
        }

        MainThreadPoster.post(() -> dispatchAction(actionType, adRequest, loadAdResponseProvider), false);
    }

    /**
     * 取消广告加载器
     */
    public void disable(){
        // Nothing shown here clears this flag again. It stops queuing and dispatch only;
        // obtainHolder, handleShow and handleHide keep working.
        disabled = true;
    }
}
