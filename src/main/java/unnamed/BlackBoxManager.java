/*
 * Obtains a device risk token (the black box) from the TDRisk SDK and hands it to callers through
 * callbacks. initRisk starts the SDK on a worker thread and collects the token two ways, an SDK
 * callback and a direct read, storing each in its own pair and pushing each through
 * dispatchResult. requestToken answers a caller at once from a remembered or recently persisted
 * token, or queues the caller until a dispatch or a delayed fallback delivers one. The static
 * fields token, callbacks, finished and the two pairs are shared by all these paths, and no token
 * can arrive before initRisk has run.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {

    //0=回调获取，1=直接调用getBlackBox获取，-1=不区分来源
    public static final int STATUS_FRESH = 0;
    public static final int STATUS_CACHED = 1;
    public static final int STATUS_NONE = -1;

    /**
     * Last token from a direct getBlackBox read, paired with STATUS_CACHED; it stays null until
     * initRisk's worker task completes that read without throwing.
     */
    public static Pair<String, Integer> directToken = null;// flag=1
    /**
     * Last token from the SDK callback, paired with STATUS_FRESH; readCachedToken prefers it over
     * directToken.
     */
    public static Pair<String, Integer> callbackToken = null;// flag=0

    //日志标签
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    //黑盒采集开始时间，用于计算黑盒返回耗时
    public static long startTime = SystemClock.elapsedRealtime();// for token request timestamp


    //黑盒结果回调
    public interface BlackBoxCallback {
        /**
         * Queued callers are called through ThreadHelper.postToMain, while a caller answered at
         * once is called on the thread that ran requestToken; the value may be an empty string
         * when no token was found.
         */
        void onBlackBox(String token);
    }

    // 数据存储
    private static String token = null;
    /**
     * Callers waiting for a token: filled only by requestToken's delayed path and emptied after
     * each delivery. Being copy-on-write, each delivery loop walks a snapshot of the list.
     */
    private static final List<BlackBoxCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * True once the current request has been answered; requestToken resets it, and both delivery
     * paths check it.
     */
    private static final AtomicBoolean finished = new AtomicBoolean(false);
    // 保证sendTimedValue仅记录一次
    private static final AtomicBoolean fallbackDispatched = new AtomicBoolean(false);


    /**
     * The builder is set up on the calling thread, while SDK init and both token reads run on a
     * worker, so this returns before any token exists. startTime is reset here, so all later
     * elapsed times are measured from this call.
     */
    public static void initRisk(Context context) {
        long startMillis = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startTime = SystemClock.elapsedRealtime();//记录点火时间

        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();

        ThreadHelper.executeOnWorker(()->{
            long taskStart = System.currentTimeMillis();
            try {
                // A failed init is only reported; the task still goes on to request the token.
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {//debug模式下init失败显示Toast
                if (AppCore.isDebugMode()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }


            //设置黑盒回调
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String b) {
                    // Called by the SDK with its token, possibly an empty one.
                    long callbackStart = System.currentTimeMillis();
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + b);
                    //保存回调获取的黑盒
                    Pair<String, Integer> pair = new Pair<>(b, STATUS_FRESH);
                    // Stored before publishing, so the delayed fallback in requestToken finds this
                    // value through readCachedToken even if dispatchResult's posted task has not
                    // run yet.
                    callbackToken = pair;
                    publishToken(b, STATUS_FRESH, startTime);
                    // Only non-empty tokens are persisted with their save time, which requestToken
                    // accepts for 7 days when nothing is held in memory.
                    if(!TextUtils.isEmpty(b)){
                        MmkvStore.saveTokenWithTime(b);
                    }
                    // The token is reported through ReportApiClient whether or not it is empty.
                    new ReportApiClient(context).postOneField(b, null, null);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1715683031125L){
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            //直接获取黑盒值
            try {
                // Synchronous read of whatever token the SDK holds now; an exception leaves
                // directToken unchanged and skips the dispatch.
                String blackBox = TDRisk.getBlackBox();
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                Pair<String, Integer> pair = new Pair<>(blackBox, STATUS_CACHED);
                directToken =pair;
                // Goes to dispatchResult directly rather than via publishToken, with the same
                // effect; an empty value answers nobody and only takes part in the one-time
                // telemetry.
                dispatchResult(blackBox, STATUS_CACHED, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1715683031126L){
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683031126L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getToken() {
        long startMillis = System.currentTimeMillis();
        // The value most recently handed to callbacks: null before the first answer, and possibly
        // empty when a fallback found nothing.
        String result = token;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683031126L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isFinished() {
        long startMillis = System.currentTimeMillis();
        // Also false before any request, and false while earlier queued callers are still waiting.
        boolean result = finished.get();
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683031126L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void requestToken(BlackBoxCallback callback) {
        long startMillis = System.currentTimeMillis();//记录黑盒请求使用时间
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Cleared first, so a dispatch or fallback that runs afterwards treats the queue as
        // unanswered.
        finished.set(false);
        // A null callback has nothing to answer, so the request counts as finished at once and
        // nothing is queued.
        if (callback == null) {
            finished.set(true);
            long nullElapsed = System.currentTimeMillis() - startMillis;
            if (nullElapsed > 1715683031126L){
                System.out.println(nullElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        //获取黑盒缓存
        String cachedToken = readCachedToken();
        // In-memory results win; the persisted token is used only when it was saved less than
        // 604800000 ms (7 days) ago. Example: saved 3 days ago gives 259200000 ms, under the
        // limit, so it is used.
        if(TextUtils.isEmpty(cachedToken)){
            long savedTime = MmkvStore.getTimestamp();
            if(System.currentTimeMillis()-savedTime<604800000L){
                cachedToken = MmkvStore.getToken();
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedToken);
            }else {
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // 等待黑盒返回的延迟时间，单位毫秒
        long delay = MmkvStore.getLongValue();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
        // The caller waits only when no token is available and a nonzero delay was recorded
        // through recordCheckTime; with delay 0 the caller is answered immediately, even with an
        // empty string.
        if(TextUtils.isEmpty(cachedToken)&&delay!=0) {
            callbacks.add(callback);
            // Example: with delay 3000 and a non-empty SDK callback at 1200 ms, dispatchResult
            // answers the queue and sets finished, so this task finds finished true at 3000 ms and
            // does nothing; if no non-empty token came, it answers with whatever readCachedToken
            // returns then.
            ThreadHelper.postBackgroundDelayed(() -> {
                long delayedStart = System.currentTimeMillis();
                if (!finished.get() && callbacks.size() >= 1) {
                    // Delivery goes through ThreadHelper.postToMain, the same route dispatchResult
                    // uses.
                    ThreadHelper.postToMain(() -> {
                        long mainStart = System.currentTimeMillis();
                        finished.set(true);
                        // Read again when the task fires, so a token stored by either SDK path
                        // during the wait is delivered.
                        String latestToken = readCachedToken();
                        token = latestToken;
                        for (BlackBoxCallback cb : callbacks) {
                            cb.onBlackBox(latestToken);
                        }
                        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + latestToken + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbacks.size());
                        callbacks.clear();
                        // STATUS_NONE marks a delivery not tied to one source; the time is
                        // measured from initRisk's startTime.
                        TelemetryReporter.logAndSendValues(!TextUtils.isEmpty(latestToken), STATUS_NONE, SystemClock.elapsedRealtime() - startTime);
                        long mainElapsed = System.currentTimeMillis() - mainStart;
                        if (mainElapsed > 1715683031126L){
                            System.out.println(mainElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    long delayedElapsed = System.currentTimeMillis() - delayedStart;
                    if (delayedElapsed > 1715683031126L){
                        System.out.println(delayedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                long delayedElapsed = System.currentTimeMillis() - delayedStart;
                if (delayedElapsed > 1715683031126L){
                    System.out.println(delayedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, delay);
        }else {
            // requests still waiting for the SDK's token are finished only when its dispatch or fallback answers them
            finished.set(callbacks.isEmpty());
            // token is set even when cachedToken is empty, so getToken can return an empty string
            // after this.
            token = cachedToken;
            callback.onBlackBox(cachedToken);
            // The success flag passed here is simply whether a non-empty token was handed over.
            TelemetryReporter.logAndSendValues(!TextUtils.isEmpty(cachedToken), STATUS_NONE, SystemClock.elapsedRealtime() - startTime);
            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedToken);
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed> 1715683031126L){
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }


    /**
     * Persists the value that later requestToken calls read as their delay in milliseconds; 0
     * makes them answer at once.
     */
    public static void recordCheckTime(long value) {
        long startMillis = System.currentTimeMillis();
        LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        MmkvStore.saveLongValue(value);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683031126L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 读取已获取的黑盒值，优先使用回调结果
    private static String readCachedToken() {
        long startMillis = System.currentTimeMillis();

        // The SDK callback's result is preferred over the direct read, and each hit also reports
        // telemetry with that pair's source status.
        if (callbackToken != null) {
            TelemetryReporter.logAndSendValues(true, callbackToken.second, SystemClock.elapsedRealtime() - startTime);
            String result = callbackToken.first;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715683031126L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;

        } else if (directToken != null) {
            TelemetryReporter.logAndSendValues(true, directToken.second, SystemClock.elapsedRealtime() - startTime);
            String result = directToken.first;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715683031126L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;

        } else {
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1715683031126L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Empty rather than null, so callers' TextUtils.isEmpty checks cover the no-token
            // case.
            return "";
        }
    }

    // 分发黑盒结果
    public static void publishToken(String blackBox, int status, long requestTime) {
        // Public entry used by the SDK callback; it only forwards to dispatchResult.
        long startMillis = System.currentTimeMillis();
        dispatchResult(blackBox, status, requestTime);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683031126L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both SDK paths end here; all the work is posted through ThreadHelper.postToMain, so this
     * returns before any callback runs.
     */
    private static void dispatchResult(String blackBox, int status, long requestTime) {
        long startMillis = System.currentTimeMillis();
        Runnable task = () -> {
            long taskStart = System.currentTimeMillis();
            // An empty token, an empty queue or an already answered request skips delivery,
            // leaving queued callers to the delayed fallback in requestToken.
            if (!TextUtils.isEmpty(blackBox) && callbacks.size() > 0 && !finished.get()) {
                finished.set(true);
                token = blackBox;
                for (BlackBoxCallback cb : callbacks) {
                    cb.onBlackBox(blackBox);
                }
                callbacks.clear();
                TelemetryReporter.logAndSendValues(!TextUtils.isEmpty(blackBox), STATUS_NONE, SystemClock.elapsedRealtime() - requestTime);
                LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
            }
            // fallbackDispatched is never reset, so only the first dispatch in the process reaches
            // sendTimedValue, with that dispatch's status; later ones return here.
            if (fallbackDispatched.get()) {
                long dispatchedElapsed = System.currentTimeMillis() - taskStart;
                if (dispatchedElapsed > 1715683031126L){
                    System.out.println(dispatchedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            fallbackDispatched.set(true);

            // Recorded whether or not a delivery happened above, always with false as the first
            // argument and time measured from requestTime.
            TelemetryReporter.sendTimedValue(false, SystemClock.elapsedRealtime() - requestTime, status);
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1715683031126L){
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        ThreadHelper.postToMain(task);
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1715683031126L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
