/*
 * Sends a session-start analytics event whenever an activity starts after the app has been idle
 * longer than a timeout. onActivityPaused stamps the current time into sessionTimer.
 * onActivityStarted compares that stamp with the current time through isSessionExpired. When the
 * gap exceeds the timeout, it records an install date if none is stored and clears coldStartFlag.
 * It then reports an event carrying the hasStarted flag and the started activity's class name, and
 * sets hasStarted. Each callback also measures its own running time and prints it only when it
 * passes a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the install date string; it is written once, the first time an expired session finds
     * it empty.
     */
    private SettingsStore2 installStore;
    private FlagHolder3 coldStartFlag;
    /**
     * Shared between onActivityPaused, which writes the last-pause time, and isSessionExpired,
     * which reads it together with the timeout.
     */
    private ConfigTimestamp sessionTimer;
    /**
     * Stays false until the first session event has been sent, so that event reports false and
     * every later one reports true.
     */
    private boolean hasStarted = false;

    public AppLifecycleTracker() {
        installStore = new SettingsStore2();
        coldStartFlag = new FlagHolder3();
        sessionTimer = new ConfigTimestamp();
    }

    /**
     * The gap is taken as an absolute value, so a clock moved backwards still counts as distance,
     * and the test is strictly greater than the timeout. For example, with a pause stamp of
     * 1,000,000, a current time of 1,030,000 and a 30,000 ms timeout, elapsed is 30,000 and the
     * session is not expired.
     */
    private boolean isSessionExpired() {
        long t1 = System.currentTimeMillis();

        // clocks set before 2000-01-01 are treated as that date
        long currentTime = Math.max(System.currentTimeMillis(), 946656000000L);
        long elapsedTime = Math.abs(currentTime - sessionTimer.getLastFetchTime());
        boolean result = elapsedTime > sessionTimer.getTimeoutMs();
        LogUtils.debugChunks(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715683031126L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so an existing date is never overwritten and
     * survives across sessions.
     */
    private void ensureInstallId() {
        long t1 = System.currentTimeMillis();
        String installDate = installStore.getValue();
        if (TextUtils.isEmpty(installDate)) {
            installDate = DateUtil2.formatTime(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            installStore.setValue(installDate);
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715683031126L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715683031126L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715683031126L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long t1 = System.currentTimeMillis();
        // This pause time becomes the baseline for the next onActivityStarted, so the idle period
        // is measured from the last pause.
        sessionTimer.setLastFetchTime(System.currentTimeMillis());
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715683031126L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715683031126L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715683031126L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long t1 = System.currentTimeMillis();
        try {
            if (isSessionExpired()) {
                ensureInstallId();
                // The flag is only ever cleared here, on the first expired session where it is
                // set.
                if (coldStartFlag.getFlag()) {
                    coldStartFlag.setFlag(false);
                }
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hasStarted);
                // A failure while adding the class name is swallowed, so the event is still sent
                // without that property.
                try {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                }
                AnalyticsReporter2.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
                // Set only after the event has been handed to the reporter, so the first event
                // still carries false.
                hasStarted = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715683031126L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1715683031126L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
