/*
 * Decides whether a logout tip screen should be shown and keeps the related flags in a preferences
 * store. showLogoutTip asks AuthStateManager for the current status and, only when not authorized,
 * calls checkLogout. checkLogout answers true at once if a stored boolean flag is set; otherwise
 * it sends a GET through the shared CommerceRequest, and handleResponse parses the reply, writes
 * three values via saveState and reports the show-tip flag to the callback. isLoggedOut reads a
 * stored flag without any network call, and requestConfig forwards to a POST on the same request
 * object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

public class LogoutManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile LogoutManager instance;
    /**
     * Built once from the application context; checkLogout uses it for GET and requestConfig uses
     * it for POST.
     */
    private final CommerceRequest configLoader;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private LogoutManager(Context context) {
        // Storing the application context rather than the caller's context keeps the singleton
        // from holding on to an Activity.
        configLoader = new CommerceRequest(context.getApplicationContext());
    }

    /**
     * The context is used only by the first call that creates the instance; later calls ignore it.
     */
    public static LogoutManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (LogoutManager.class) {
                // Second null check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (instance == null) {
                    instance = new LogoutManager(context);
                }
            }
        }
        LogoutManager result = instance;
        // elapsed-time trace, printed only past the threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    public void checkLogout(final LogoutCallback callback) {
        long startTime = System.currentTimeMillis();
        String prefsName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        PrefsStore store = new PrefsStore(AppCore.getApplication(),
                prefsName);
        // A missing entry counts as false, so a fresh install always goes to the network check.
        boolean isLogout = store.getBoolean(key, false);
        if (isLogout) {
            callback.onResult(true);
        } else {
            // The error callback is null, so if the GET fails, callback.onResult is not called at
            // all.
            configLoader.requestGet(new RequestCallbacks.SuccessCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    handleResponse(callback, result);
                }
            }, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both flags default to false when absent. The timestamp is read only when showTip is true and
     * is otherwise stored as 0. Example: a reply with the show field true and the time field 1700
     * leads to saveState(true, success, 1700) and onResult(true); a reply without the show field
     * leads to saveState(false, success, 0) and onResult(false).
     */
    private void handleResponse(LogoutCallback callback, JSONObject responseObject) {
        long startTime = System.currentTimeMillis();
        String showKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String successKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String timeKey = StringDecoder.decode(new byte[]{},
                new byte[]{});
        boolean showTip = responseObject.optBoolean(showKey, false);
        boolean success = responseObject.optBoolean(successKey, false);
        long timestamp = 0L;
        if (showTip) {
            timestamp = responseObject.optLong(timeKey, 0L);
        }
        // State is written before the callback runs, so the values are stored even if the callback
        // throws.
        saveState(showTip, success, timestamp);
        callback.onResult(showTip);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same store read as the cached path of checkLogout, without a request; returns false when the
     * entry is absent.
     */
    public boolean isLoggedOut() {
        long startTime = System.currentTimeMillis();
        String prefsName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        PrefsStore store = new PrefsStore(AppCore.getApplication(),
                prefsName);
        boolean isLogout = store.getBoolean(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLogout;
    }

    /**
     * Writes the three values under separate keys in one preferences file, creating a new
     * PrefsStore on each call.
     */
    public void saveState(boolean logout, boolean loginSuccess, long time) {
        long startTime = System.currentTimeMillis();
        String prefsName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key1 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key2 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String key3 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        PrefsStore store = new PrefsStore(AppCore.getApplication(),
                prefsName);
        store.putBoolean(key1, logout);
        store.putBoolean(key2, loginSuccess);
        store.putLong(key3, time);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * showTip is true when the tip screen should be shown.
     */
    public interface LogoutCallback {
        void onResult(boolean showTip);
    }

    public void showLogoutTip(final Activity activity) {
        long startTime = System.currentTimeMillis();
        AuthStateManager authManager = AuthStateManager.getInstance();
        authManager.request(new StatusListener2() {
            @Override
            public void onStatusChanged(boolean authorized) {
                long callStart = System.currentTimeMillis();
                // An authorized user never triggers the logout check, so no tip screen is started.
                if (authorized) {
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if (callElapsed > 1715683030685L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                LogoutManager.this.checkLogout(new LogoutManager.LogoutCallback() {
                    @Override
                    public void onResult(boolean showTip) {
                        long resultStart = System.currentTimeMillis();
                        // The tip activity is started only when the check returns true; the
                        // activity captured from showLogoutTip is the one passed in.
                        if (showTip) {
                            LogoutTipActivity.start(activity);
                        }
                        long resultElapsed = System.currentTimeMillis() - resultStart;
                        if (resultElapsed > 1715683030685L) {
                            System.out.println(resultElapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1715683030685L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override // StatusListener2
            public void onRefresh() {
                long callStart = System.currentTimeMillis();
                long callElapsed = System.currentTimeMillis() - callStart;
                if (callElapsed > 1715683030685L) {
                    System.out.println(callElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestConfig(RequestCallbacks.SuccessCallback<JSONObject> success,
            RequestCallbacks.ErrorCallback error) {
        long startTime = System.currentTimeMillis();
        // Forwards directly to the shared request object, with the caller's callbacks unchanged;
        // no state is saved here.
        configLoader.requestPost(success, error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
