/*
 * Runs a periodic report: scheduleReports sets runReport to fire after reportDelay and then every
 * reportPeriod. It uses a java.util.Timer when both the app's target SDK and the device are at
 * level 31 or above, and an AlarmScheduler otherwise. The static timer and scheduler fields carry
 * the current schedule between calls, so each new scheduleReports cancels the previous one first.
 * When the application exists, runReport signals MultiAdLoader and dispatches an event, then logs
 * a timestamped line through logDebug, which writes to logcat and to a file log depending on the
 * app's flags.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class ReportScheduler {

    /**
     * 首次上报数据的延迟 5分钟
     */
    private static final int reportDelay = 5 * 60 * 1000;

    /**
     * 默认上报数据的时间间隔 25分钟
     */
    private static final int reportPeriod = 25 * 60 * 1000;

    /**
     * Created once, on the first call that takes the alarm path, from PrefsManager's getPrefs
     * result, and then reused. Later calls cancel its alarm 4 before rescheduling.
     */
    private static AlarmScheduler scheduler;
    /**
     * Kept so the next scheduleReports call can cancel this Timer, which also ends its thread.
     */
    private static Timer scheduleTimer;

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void scheduleReports() {
        long startTimeOfMethod = System.currentTimeMillis();
        logDebug(formattedTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // targetSdk 与系统版本都 >= 31 时用 Timer，否则用闹钟调度
        if (unnamed.AppCore.getApplication().getApplicationInfo().targetSdkVersion >= 31
                && Build.VERSION.SDK_INT >= 31) {
            if (scheduleTimer != null) {
                scheduleTimer.cancel();
                scheduleTimer = null;
            }
            // A new Timer starts its own background thread, so runReport runs off the calling
            // thread. With schedule(task, delay, period), the first run comes after 300000 ms and
            // each later run 1500000 ms after the previous one actually began.
            scheduleTimer = new Timer();
            scheduleTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long timeForMethod = System.currentTimeMillis();
                    runReport();
                    timeForMethod = System.currentTimeMillis() - timeForMethod;
                    if (timeForMethod > 1715683031052L) {
                        System.out.println(timeForMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, reportDelay, reportPeriod);
        } else {
            if (scheduler != null) {
                scheduler.cancelAlarm(4);
            } else {
                scheduler = PrefsManager.getInstance(AppCore.getApplication()).getPrefs(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Uses the same id 4 that is cancelled above, so that cancel removes this alarm before
            // a replacement is set.
            scheduler.scheduleRepeating(4, reportDelay, reportPeriod, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int i) {
                    long timeForMethod = System.currentTimeMillis();
                    runReport();
                    timeForMethod = System.currentTimeMillis() - timeForMethod;
                    if (timeForMethod > 1715683031052L) {
                        System.out.println(timeForMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        startTimeOfMethod = System.currentTimeMillis() - startTimeOfMethod;
        if (startTimeOfMethod > 1715683031053L) {
            System.out.println(startTimeOfMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String formattedTimestamp() {
        long timeForMethod = System.currentTimeMillis();
        Date date = new Date();
        // A new SimpleDateFormat per call means no formatter instance is shared between the timer
        // thread and other callers.
        DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String data = dateFormat.format(date);
        timeForMethod = System.currentTimeMillis() - timeForMethod;
        if (timeForMethod > 1715683031053L) {
            System.out.println(timeForMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public static void runReport() {
        long timeForMethod = System.currentTimeMillis();
        Application currentApplication = unnamed.AppCore.getApplication();
        // With no application the report step is skipped, but the timestamped log line below is
        // still written.
        if (currentApplication != null) {
            MultiAdLoader.getInstance().onAdFailed();
            JSONObject event = new JSONObject();
            // No fields are put into the event object before it is dispatched.
            EventReporter4.dispatchReport(StringDecoder.decode(new byte[]{}, new byte[]{}), event);

            trackStartup(currentApplication);
        }

        String str5 = formattedTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
        logDebug(str5);
        timeForMethod = System.currentTimeMillis() - timeForMethod;
        if (timeForMethod > 1715683031053L) {
            System.out.println(timeForMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void logDebug(String str) {
        long timeForMethod = System.currentTimeMillis();
        if (unnamed.AppCore.isDebugMode()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        }
        // A null app config counts as file logging off.
        if (unnamed.AppConfig2.getAppConfig() != null ? unnamed.AppConfig2.getAppConfig().isFileLogEnabled() : false) {
            LogUtils.createLogger(logTag).write(str);
        }
        timeForMethod = System.currentTimeMillis() - timeForMethod;
        if (timeForMethod > 1715683031053L) {
            System.out.println(timeForMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void trackStartup(Context context) {
        long timeForMethod = System.currentTimeMillis();
        timeForMethod = System.currentTimeMillis() - timeForMethod;
        if (timeForMethod > 1715683031053L) {
            System.out.println(timeForMethod + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
