/*
 * Accumulates elapsed seconds on a Handler tick every 60 seconds and reports the running total to
 * RemoteApi. start and each tick add the seconds since startTime and restart the clock; stop adds
 * them, clears startTime and cancels the tick. Gaps that are negative or above 300 seconds are
 * dropped and only restart the clock. Reports go out only while the AppPrefs flag is set, either
 * once 59 seconds have built up or on stop. A successful report subtracts just the seconds it
 * sent.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

/**
 * 在线时长累计工具
 * 逻辑：
 * 1.首次调用时记录起始时间
 * 2.每60s累加一次时长，累计满59s或停止计时时上报服务端
 * 3.间隔为负数或超过300s时只重置起始时间
 */
public class ElapsedTimer {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int REFRESH_INTERVAL_SECONDS = 60;
    private Handler handler;
    private long startTime = 0L;
    private long totalSeconds = 0;

    private final Runnable tickRunnable = () -> {
        onTick();
    };

    private ElapsedTimer() {
        // new Handler() binds to the looper of the thread that first calls getInstance, and ticks
        // then run on that thread.
        handler = new Handler();
    }

    private void updateTimer(boolean stop) {
        if (startTime == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            startTime = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }
        // Example: 61,500 ms since startTime gives 61 seconds, because the fraction is dropped.
        int deltaSeconds = (int) (SystemClock.elapsedRealtime() - startTime) / 1000;
        // On stop this branch leaves startTime set to now rather than zero, so a later start
        // measures from here.
        if (deltaSeconds < 0 || deltaSeconds > REFRESH_INTERVAL_SECONDS * 5) {
            startTime = SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!stop) {
                scheduleTick();
            }
            return;
        }
        totalSeconds = totalSeconds + deltaSeconds;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
        if (stop) {
            startTime = 0;
        } else {
            startTime = SystemClock.elapsedRealtime();
            scheduleTick();
        }
        if (!AppPrefs.getInstance().isSetFlag()) {
            return;
        }
        reportDuration(stop);
    }

    private void onTick() {
        updateTimer(false);
    }

    private void reportDuration(boolean force) {
        // Example: a tick that brings totalSeconds to 60 reports, while one at 30 waits unless
        // stop forces it.
        if (!force && totalSeconds < (REFRESH_INTERVAL_SECONDS - 1)) {
            return;
        }
        try {
            // Captured so the callback subtracts exactly what was sent, even if ticks add more
            // seconds meanwhile.
            int reportedSeconds = (int) totalSeconds;
            RemoteApi.getInstance().setSwitch(isUserActiveToday(), reportedSeconds,
                    jsonObject -> {
                        onReportSuccess(reportedSeconds, jsonObject);
                    }, e -> {
                        onReportError(reportedSeconds, e);
                    });
        } catch (Exception e) {
        }
    }

    public static ElapsedTimer getInstance() {
        return Holder.getInstance();
    }

    private void scheduleTick() {
        // Clearing first keeps at most one tick pending.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, REFRESH_INTERVAL_SECONDS * 1000);
    }

    /**
     * totalSeconds is left intact, so the failed seconds go out with the next report.
     */
    private void onReportError(int seconds, VolleyError error) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    private boolean isUserActiveToday() {

        UserInfo2 userInfo2 = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
        if (userInfo2 != null) {
            return DateUtils.isToday(userInfo2.lastActiveTime);
        }
        return false;

    }

    private void onReportSuccess(int seconds, JSONObject jsonObject) {
        totalSeconds = totalSeconds - seconds;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    /**
     * 启动计时
     */
    public void start() {
        handler.removeCallbacksAndMessages(null);
        updateTimer(false);
    }

    /**
     * 停止计时
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        updateTimer(true);
    }

    public static class Holder {
        private static final ElapsedTimer INSTANCE = new ElapsedTimer();

        private Holder() {
        }

        public static ElapsedTimer getInstance() {
            return INSTANCE;
        }
    }
}
