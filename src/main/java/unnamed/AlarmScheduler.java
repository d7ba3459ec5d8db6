/*
 * Schedules broadcast alarms through the system AlarmManager and routes each firing to a callback
 * registered under an integer id. The constructor registers an inner receiver for the given
 * action, so every alarm intent carries that action plus its id as an extra. Scheduling builds a
 * PendingIntent keyed by the id and records it with its callback in a SparseArray, which
 * scheduling, cancelling and the receiver all share. When the broadcast arrives, the receiver
 * looks up the id, drops one-shot entries, re-arms repeating ones on API 23 and above, and then
 * invokes the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Intent extra key under which each scheduled alarm's id is sent.
     */
    private final static String EXTRA_ALARM_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private Context context = null;
    private AlarmManager alarmManager = null;
    private AlarmReceiver receiver = null;
    /**
     * Used both as the receiver's filter action and as the action of every alarm intent; the two
     * must match for the broadcast to reach the receiver.
     */
    private String action;

    /**
     * Default id read when the extra is absent; the lookup then finds nothing unless an alarm was
     * scheduled with -1 itself.
     */
    public static final int INVALID_ID = -1;
    /**
     * Maps alarm id to its pending intent and callback; the schedule methods add entries, and
     * cancelAlarm or the firing of a one-shot alarm removes them.
     */
    private SparseArray<ScheduledAlarm> alarms = new SparseArray<>();

    /**
     * The receiver is registered here, so callbacks can fire as soon as the first alarm is
     * scheduled.
     */
    public AlarmScheduler(Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;

        registerReceiver();
    }

    /**
     * Returns the raw SparseArray, so the receiver must cast what it gets.
     */
    public static SparseArray getAlarms(AlarmScheduler scheduler) {
        return scheduler.alarms;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler scheduler) {
        return scheduler.alarmManager;
    }

    public static String getAction(AlarmScheduler scheduler) {
        return scheduler.action;
    }

    public interface AlarmCallback {
        void onAlarm(int alarmId);
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(action);
        context.registerReceiver(receiver, filter);
    }

    /**
     * The offset is in milliseconds from now on the wall clock. A null callback throws before
     * anything is scheduled; any other exception is printed and swallowed, leaving no entry in the
     * map.
     */
    public void scheduleRepeating(
            int alarmId,
            long triggerTimeOffset,
            long repeatInterval,
            boolean wakeUp,
            AlarmCallback callback
    ) {
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ALARM_ID, alarmId);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The request code is the alarm id with FLAG_UPDATE_CURRENT, so scheduling an id again
            // yields a matching PendingIntent, the system replaces the earlier alarm, and the map
            // entry is overwritten.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // For example, an offset of 60000 fires about one minute after this call.
            long triggerTime = System.currentTimeMillis() + triggerTimeOffset;
            int alarmType = (wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC);

            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerTime, repeatInterval, pendingIntent);
            } else {
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, repeatInterval, pendingIntent);
            }

            // The interval is stored so the receiver can re-arm this alarm after each firing.
            alarms.put(alarmId, new ScheduledAlarm(pendingIntent, callback, true, alarmType, repeatInterval));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the requested wake-up type; the entry is stored as non-repeating, so the receiver
     * removes it once it fires.
     */
    public void scheduleOnce(int alarmId, long triggerTimeOffset, boolean wakeUp, AlarmCallback callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        try {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_ALARM_ID, alarmId);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            long triggerTime = System.currentTimeMillis() + triggerTimeOffset;
            int alarmType = (wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC);
            alarmManager.set(alarmType, triggerTime, pendingIntent);
            alarms.put(alarmId, new ScheduledAlarm(pendingIntent, callback, false, 0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels each stored pending intent with the system.
     */
    public void cancelAll() {
        for (int i = 0; i < alarms.size(); i++) {
            final ScheduledAlarm alarm = alarms.valueAt(i);
            alarmManager.cancel(alarm.pendingIntent);
        }
    }

    /**
     * An unknown id is ignored.
     */
    public void cancelAlarm(int alarmId) {
        ScheduledAlarm alarm = alarms.get(alarmId);
        if (alarm != null) {
            alarmManager.cancel(alarm.pendingIntent);
            alarms.remove(alarmId);
        }
    }

    /**
     * True from scheduling until cancelAlarm or the firing of a one-shot alarm.
     */
    public boolean isScheduled(int alarmId) {
        return (alarms.get(alarmId) != null);
    }

    /**
     * Per-id record of what was scheduled and whom to notify.
     */
    public class ScheduledAlarm {
        public int type;
        public long interval;
        public AlarmCallback callback;
        public boolean repeating;
        public PendingIntent pendingIntent;

        public ScheduledAlarm(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int type, long interval) {
            this.pendingIntent = pendingIntent;
            this.callback = callback;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {
        private AlarmReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            final String action = intent.getAction();
            // Broadcasts with any other action are ignored.
            if (getAction(AlarmScheduler.this).equals(action)) {
                final int id = intent.getIntExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}), INVALID_ID);
                ScheduledAlarm alarm = (ScheduledAlarm) getAlarms(AlarmScheduler.this).get(id);
                if (alarm != null) {
                    // The one-shot entry is removed before the callback runs, so a callback that
                    // reschedules the same id keeps its new entry.
                    if (!alarm.repeating) {
                        getAlarms(AlarmScheduler.this).remove(id);
                    } else {
                        // exact alarms fire only once, so repeating ones are re-armed here
                        if (Build.VERSION.SDK_INT >= 23) {
                            try {
                                // The next firing is measured from this delivery, e.g. an interval
                                // of 300000 fires five minutes after now. Any delay in delivery
                                // therefore shifts later firings; failures are ignored.
                                getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + alarm.interval, alarm.pendingIntent);
                            } catch (Throwable e) {
                            }
                        }
                    }
                    // Runs on the thread that delivers the broadcast, which is the main thread for
                    // a receiver registered without a handler.
                    alarm.callback.onAlarm(id);
                }
            }
        }
    }

}
