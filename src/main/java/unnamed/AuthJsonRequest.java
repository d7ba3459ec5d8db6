/*
 * Wraps an OkHttpJsonRequest delegate and registers itself as both its success and error callback,
 * so every result of the underlying call comes back through this class. A JSON response goes
 * unchanged to a default success listener and, when a response parser is set, is converted and
 * passed to a typed success listener. Errors are wrapped once by NetworkErrors and handed to both
 * the default and the extra error listener. ensureUserLogin makes sure a user id exists before
 * calling send, while send, cancel, buildParams and buildBody simply forward to the delegate.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * Holds two pairs of listeners: the default pair is read from the superclass once, in the
 * constructor, and the second pair is set afterwards through the fluent setters.
 */
public final class AuthJsonRequest<T> extends JsonRequestTask implements RequestCallbacks.SuccessCallback, RequestCallbacks.ErrorListener {
    private final OkHttpJsonRequest delegate;
    private String token;
    private final RequestCallbacks.SuccessCallback<JSONObject> defaultSuccessListener;
    private final RequestCallbacks.ErrorCallback defaultErrorListener;
    private RequestCallbacks.SuccessCallback<T> successListener2;
    private RequestCallbacks.ErrorListener errorListener2;
    private Converter<T, JSONObject> responseParser;

    /**
     * The inherited successListener and errorListener are read right after super has run, so a
     * later change to those inherited fields never reaches defaultSuccessListener or
     * defaultErrorListener.
     */
    public AuthJsonRequest(RequestBuilder3 requestBuilder) {
        super(requestBuilder.delegate);
        this.delegate = new OkHttpJsonRequest(requestBuilder);
        this.defaultSuccessListener = successListener;
        this.defaultErrorListener = errorListener;
        this.delegate.setSuccessCallback(this);
        this.delegate.setErrorCallback(this);
    }

    /**
     * Static accessor that lets the anonymous Runnables in deliverResponse read the default
     * success listener at the moment they run.
     */
    public static RequestCallbacks.SuccessCallback getDefaultSuccessListener(AuthJsonRequest authJsonRequest) {
        long nanoTime = System.currentTimeMillis();
        RequestCallbacks.SuccessCallback successCallback = authJsonRequest.defaultSuccessListener;
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successCallback;
    }

    /**
     * Returns the listener set through setErrorListener, not the default one, and is read when the
     * error Runnable runs rather than when the error arrives.
     */
    public static RequestCallbacks.ErrorListener getErrorListener(AuthJsonRequest authJsonRequest) {
        long nanoTime = System.currentTimeMillis();
        RequestCallbacks.ErrorListener errorListener = authJsonRequest.errorListener2;
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorListener;
    }

    /**
     * Returns the typed listener set through setSuccessListener; the Runnable in deliverResponse
     * reads it when it runs.
     */
    public static RequestCallbacks.SuccessCallback getSuccessListener(AuthJsonRequest authJsonRequest) {
        long nanoTime = System.currentTimeMillis();
        RequestCallbacks.SuccessCallback successCallback = authJsonRequest.successListener2;
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successCallback;
    }

    public static RequestCallbacks.ErrorCallback getDefaultErrorListener(AuthJsonRequest authJsonRequest) {
        long nanoTime = System.currentTimeMillis();
        RequestCallbacks.ErrorCallback errorListener = authJsonRequest.defaultErrorListener;
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorListener;
    }

    /**
     * Without a parser, deliverResponse skips conversion entirely, so the typed success listener
     * is never called even if one is set.
     */
    public AuthJsonRequest<T> setResponseParser(Converter<T, JSONObject> converter) {
        long nanoTime = System.currentTimeMillis();
        this.responseParser = converter;
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Takes effect only when a response parser is also set; returns this for chaining.
     */
    public AuthJsonRequest<T> setSuccessListener(RequestCallbacks.SuccessCallback<T> successCallback) {
        long nanoTime = System.currentTimeMillis();
        this.successListener2 = successCallback;
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Enqueues the delegate's call without checking for a user id; ensureUserLogin is the path
     * that checks first.
     */
    public final void send() {
        long nanoTime = System.currentTimeMillis();
        this.delegate.enqueueRequest();
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildParams() {
        long nanoTime = System.currentTimeMillis();
        JSONObject parseJSONObject = this.delegate.buildParams();
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parseJSONObject;
    }

    // Sends the request right away when a user id is known, otherwise fetches the user info first.
    public final void ensureUserLogin() {
        long nanoTime = System.currentTimeMillis();
        UserInfoProvider userInfoProvider;
        try {
            userInfoProvider = ModuleManager.get(UserInfoProvider.class);
        } catch (Exception e) {
            // When the provider lookup throws, the method logs and returns without sending and
            // without calling any error listener, so callers get no callback at all.
            LogUtil.logInfoMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long nanoTime2 = System.currentTimeMillis() - nanoTime;
            if (nanoTime2 > 1715683038715L) {
                System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null UserInfo and an empty user id are treated alike: both lead to requestUserInfo,
        // and the request is sent only after that lookup succeeds.
        UserInfo userInfo = userInfoProvider.getUserInfo();
        if (TextUtils.isEmpty(userInfo == null ? null : userInfo.getUserId())) {
            userInfoProvider.requestUserInfo(new RequestCallbacks.SuccessCallback() {
                // The fetched UserInfo is not used; a successful lookup only triggers send.
                public void onSuccess(UserInfo userInfo) {
                    long nanoTime = System.currentTimeMillis();
                    AuthJsonRequest.this.send();
                    long nanoTime2 = System.currentTimeMillis() - nanoTime;
                    if (nanoTime2 > 1715683038714L) {
                        System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object obj) {
                    long nanoTime = System.currentTimeMillis();
                    onSuccess((UserInfo) obj);
                    long nanoTime2 = System.currentTimeMillis() - nanoTime;
                    if (nanoTime2 > 1715683038714L) {
                        System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onError(VolleyError volleyError) {
                    long nanoTime = System.currentTimeMillis();
                    AuthJsonRequest.this.onError(volleyError);
                    long nanoTime2 = System.currentTimeMillis() - nanoTime;
                    if (nanoTime2 > 1715683038714L) {
                        System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            send();
        }
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String buildBody(boolean z) {
        long nanoTime = System.currentTimeMillis();
        try {
            this.token = this.delegate.buildBody(z);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str = this.token;
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Does not check whether the JSON is null; the same JSONObject instance goes to the default
     * listener and to the converter.
     */
    public void deliverResponse(JSONObject jSONObject) {
        long nanoTime = System.currentTimeMillis();
        if (this.defaultSuccessListener != null) {
            ThreadUtils2.removeTask(new Runnable() {
                @Override
                public void run() {
                    long nanoTime = System.currentTimeMillis();
                    // defaultSuccessListener is final and was checked for null before this
                    // Runnable was created, so the call cannot hit a null listener.
                    AuthJsonRequest.getDefaultSuccessListener(AuthJsonRequest.this).onSuccess(jSONObject);
                    long nanoTime2 = System.currentTimeMillis() - nanoTime;
                    if (nanoTime2 > 1715683038714L) {
                        System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        Converter<T, JSONObject> converter = this.responseParser;
        if (converter != null) {
            // Conversion runs on the calling thread before any typed Runnable is created; if
            // convert throws, the exception reaches the caller after the default listener's
            // Runnable has already been handed to ThreadUtils2.
            T convert = converter.convert(jSONObject);
            // Checked when the response arrives, but the Runnable reads successListener2 again
            // when it runs.
            if (this.successListener2 != null) {
                ThreadUtils2.removeTask(new Runnable() {
                    @Override
                    public void run() {
                        long nanoTime = System.currentTimeMillis();
                        AuthJsonRequest.getSuccessListener(AuthJsonRequest.this).onSuccess(convert);
                        long nanoTime2 = System.currentTimeMillis() - nanoTime;
                        if (nanoTime2 > 1715683038714L) {
                            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(VolleyError volleyError) {
        long nanoTime = System.currentTimeMillis();
        // The error is wrapped once, and both listeners receive the same wrapped instance, the
        // default one first.
        final VolleyError wrapError = NetworkErrors.wrapError(volleyError);
        ThreadUtils2.removeTask(new Runnable() {
            @Override
            public void run() {
                long nanoTime = System.currentTimeMillis();
                // Both null checks run inside the Runnable, so a listener set after onError but
                // before the Runnable runs is still called.
                if (AuthJsonRequest.getDefaultErrorListener(AuthJsonRequest.this) != null) {
                    AuthJsonRequest.getDefaultErrorListener(AuthJsonRequest.this).onError(wrapError);
                }
                if (AuthJsonRequest.getErrorListener(AuthJsonRequest.this) != null) {
                    AuthJsonRequest.getErrorListener(AuthJsonRequest.this).onError(wrapError);
                }
                long nanoTime2 = System.currentTimeMillis() - nanoTime;
                if (nanoTime2 > 1715683038714L) {
                    System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        long nanoTime = System.currentTimeMillis();
        deliverResponse((JSONObject) obj);
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to the delegate only; the stored listeners are kept.
     */
    public final void cancel() {
        long nanoTime = System.currentTimeMillis();
        this.delegate.cancelCall();
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The return type is a wildcard, so in a chain the setters that need T, such as
     * setSuccessListener, have to come before this call.
     */
    public AuthJsonRequest<?> setErrorListener(RequestCallbacks.ErrorListener errorListener) {
        long nanoTime = System.currentTimeMillis();
        this.errorListener2 = errorListener;
        long nanoTime2 = System.currentTimeMillis() - nanoTime;
        if (nanoTime2 > 1715683038715L) {
            System.out.println(nanoTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
