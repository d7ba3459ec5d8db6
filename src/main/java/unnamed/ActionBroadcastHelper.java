/*
 * Listens for one broadcast action and turns two recognized string extra values into calls on a
 * Callback2 listener. The constructor builds the filter, register() and unregister() attach and
 * detach the receiver on the stored Context, and setCallback() supplies the listener that the
 * receiver reads on each delivery. The first recognized value calls onOtherEvent and is rate
 * limited by a timestamp kept inside the receiver, so the limit spans the helper's whole life. The
 * second value calls onDebouncedEvent with no time check.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class ActionBroadcastHelper {

    private static final String ACTION_NAME = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String EXTRA_KEY = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    private static final String EXTRA_VALUE = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    /**
     * Listener the receiver calls: onOtherEvent is the rate-limited path, and onDebouncedEvent
     * fires on every matching broadcast despite its name.
     */
    public interface Callback2 {
        void onDebouncedEvent();

        void onOtherEvent();
    }

    private IntentFilter intentFilter = null;
    private Context context;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // -1 marks that no event has been accepted yet, so the first matching broadcast always
        // passes the 500 ms check.
        private long lastTriggerTime = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each delivery goes to analytics auto-tracking before any action or extra filtering.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            final String action = intent.getAction();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(
                    action)) {
                String extra = intent.getStringExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // A missing or empty extra ends handling without any callback or timestamp change.
                if (TextUtils.isEmpty(extra)) {
                    return;
                }
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(
                        extra)) {
                    // ignore repeats within 500 ms
                    if (lastTriggerTime != -1 && SystemClock.elapsedRealtime() - lastTriggerTime < 500) {
                        return;
                    }
                    if (callback != null) {
                        callback.onOtherEvent();
                    }
                    // Set only after an accepted event, and even when no callback is set, so
                    // dropped repeats don't extend the window: events at 0, 300 and 600 ms give
                    // 300 dropped (300 < 500) and 600 accepted (600 - 0 >= 500).
                    lastTriggerTime = SystemClock.elapsedRealtime();
                } else if (extra.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && callback != null) {
                    // No timestamp is read or written here, so rapid repeats of this value each
                    // reach the callback.
                    callback.onDebouncedEvent();
                }
            }
        }
    };

    /**
     * Null until setCallback runs; the receiver checks it before every call, so broadcasts before
     * then produce no callback.
     */
    private Callback2 callback;

    public ActionBroadcastHelper(Context context) {
        this.context = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setCallback(Callback2 visibleTrackedEvent) {
        this.callback = visibleTrackedEvent;
    }

    public void unregister() {
        if (context != null) {
            String log = StringDecoder.decode(new byte[]{}, new byte[]{});
            log = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Expects a prior register() with this same receiver instance on the same Context.
            context.unregisterReceiver(receiver);
        }
    }

    public void register() {
        if (context != null) {
            String log = StringDecoder.decode(new byte[]{}, new byte[]{});
            log = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Uses the filter built in the constructor, so only the one configured action is
            // delivered.
            context.registerReceiver(receiver, intentFilter);
        }
    }
}
