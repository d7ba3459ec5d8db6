/*
 * Process-wide singleton for code-based login, backed by a ReportApiClient for requests and by
 * MMKV for stored state. sendCode records when a code was last sent, and getCooldownSeconds turns
 * that record into the seconds left in a 60-second window. login stores the login ID under
 * tokenKey on success, and isLoggedIn and getToken read that stored value back. Both requests
 * route failures through dispatchError, so callbacks always receive a status, a code, a message
 * and a JSON object.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class SessionManager {

    /**
     * MMKV key for the stored login ID. getToken reads it and performLogin writes it.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * MMKV key holding the SystemClock.elapsedRealtime value, in milliseconds, of the last
     * successful code send. An absent value reads as 0, meaning no send is recorded.
     */
    private static final String cooldownKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder idiom: the JVM creates the instance only when InstanceHolder is first used, and class
     * initialization makes that creation thread-safe without locks.
     */
    public static final class InstanceHolder {
        private static final SessionManager instance = new SessionManager();

        private InstanceHolder() {
        }

        public static SessionManager get() {
            long startTime = System.currentTimeMillis();
            SessionManager manager = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }
    }

    public static SessionManager getInstance() {
        long startTime = System.currentTimeMillis();
        SessionManager manager = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * The cooldown is recorded only on a successful response, so a failed send does not start a
     * cooldown. callback may be null.
     */
    public void sendCode(String loginId, AdApi.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        ReportApiClient transport = new ReportApiClient(AppCore.getApplication());
        transport.postOneField(loginId, response -> {
            long callbackStartTime = System.currentTimeMillis();
            // elapsedRealtime is unaffected by wall-clock changes, but it restarts at boot.
            // calcCooldownSeconds guards against a stored value from before a reboot.
            MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(cooldownKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
            }
            long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
            if (callbackElapsed > 1715683031132L) {
                System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> handleErrorListener(callback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void login(String loginId, String code, AdApi.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        ReportApiClient transport = new ReportApiClient(AppCore.getApplication());
        // On success, performLogin runs with the original loginId; failures go to dispatchError
        // through handleErrorCallback.
        transport.postTwoFields(loginId, code, response -> performLogin(loginId, callback, response), error -> handleErrorCallback(callback, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The login callback fires right after requestToken is called, not from requestToken's
     * callbacks, so success is reported no matter what that request returns.
     */
    private void performLogin(String loginId, AdApi.ResultCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        // 登录成功后同步登录ID
        AppCore.getInnerBuy().requestToken(loginId, new ResultCallback3<String>() {
            @Override
            public void onSuccess(String result) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031131L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new ResultCallback2() {
            @Override
            public void onResult(RequestError result) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031132L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });


        MMKV mmkv = MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The login ID itself becomes the stored token, which is all isLoggedIn checks.
        mmkv.encode(tokenKey, loginId);
        if (callback != null) {
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when a non-empty login ID has been stored, so a user who never logged in gets
     * false.
     */
    public boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();
        String token = getToken();
        boolean loggedIn = !TextUtils.isEmpty(token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loggedIn;
    }

    public String getToken() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Falls back to an empty string when nothing is stored, so callers get "" rather than null
        // for a missing entry.
        String token = mmkv.decodeString(tokenKey, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Uses a fixed 60-second window measured from the last successful sendCode.
     */
    public long getCooldownSeconds() {
        long startTime = System.currentTimeMillis();
        long remaining = calcCooldownSeconds(60L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining;
    }

    /**
     * Example: a send stored at 100000 ms and a current value of 125400 ms give elapsedMillis
     * 25400. Then (60000 - 25400) / 1000 = 34.6, which ceil rounds up to 35. Rounding up keeps
     * showing 1 until the full window has passed. Once the window has passed, the result is
     * negative and is clamped to 0.
     */
    private long calcCooldownSeconds(long totalSeconds) {
        long startTime = System.currentTimeMillis();
        // A non-positive window falls back to 60 seconds.
        if (totalSeconds <= 0) {
            totalSeconds = 60L;
        }
        MMKV mmkv = MmkvHelper.getMmkvWithId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long lastSendElapsedMillis = mmkv.decodeLong(cooldownKey, 0L);
        // No send is recorded, so there is no cooldown.
        if (lastSendElapsedMillis == 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long elapsedMillis = SystemClock.elapsedRealtime() - lastSendElapsedMillis;
        // Zero or negative happens when the stored value is not older than the current clock, for
        // example after a reboot restarts elapsedRealtime. Both cases report no cooldown.
        if (elapsedMillis <= 0L) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031132L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long remaining = (long) Math.ceil((totalSeconds * 1000.0 - elapsedMillis) / 1000.0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return remaining >= 0L ? remaining : 0L;
    }

    /**
     * Error path for login. It behaves the same as handleErrorListener, which serves sendCode.
     */
    private void handleErrorCallback(AdApi.ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        dispatchError(error, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleErrorListener(AdApi.ResultCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        dispatchError(error, callback);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors that are not YGServerError keep the default code and message strings. A YGServerError
     * supplies its numeric code as text and its message. Callbacks get a new empty JSONObject, so
     * the response argument is never null on failure.
     */
    private void dispatchError(VolleyError error, AdApi.ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        String errorCodeString = StringDecoder.decode(new byte[]{}, new byte[]{});
        String errorMessageString = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errorCodeString = String.valueOf(serverError.getErrorCode());
            errorMessageString = serverError.getMessage();
        }
        if (callback != null) {
            callback.onResult(false, errorCodeString, errorMessageString, new JSONObject());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031132L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so the holder is the only code in the program that creates an instance.
     */
    private SessionManager() {
    }
}
