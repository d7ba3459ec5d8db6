/*
 * Holds the signed-in user's info in memory and in an MMKV store, loading it from a remote service
 * or from a recently saved copy, and passes the outcome to waiting callbacks and long-lived
 * listeners. requestUserInfo is the main entry: it answers at once when info is held, otherwise it
 * queues the callbacks and starts one load, which ends in handleLoginResponse or handleLoadError,
 * and both of these empty the queues. login and bindAccount post forms and replace the held info
 * directly. saveUserInfo writes JSON and a save time on a worker thread, and loadCachedUserInfo
 * reads that JSON back. The bind flags, ctime and currentTimeStamp copy values from the held info
 * or the store and are read through getters.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * One instance holds the whole session state. Only the callback and listener lists are
 * copy-on-write, so they can be iterated while other code adds to them. The remaining fields have
 * no synchronization.
 */
public class UserSessionManager {
    /**
     * Keys for the MMKV store: prefsName names the store, ctimeKey and timestampKey hold the
     * persisted times, userInfoKey is read by loadCachedUserInfo, and lastLoginKey is read by
     * requestUserInfo for its 30-minute reuse check.
     */
    private static final String prefsName      = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey       = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timestampKey   = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey    = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastLoginKey   = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final UserRemoteService userApi;
    /**
     * Callbacks waiting on the load started by requestUserInfo. While either list is non-empty, a
     * load is treated as in flight. Both lists are cleared together when the load ends in
     * updateUserInfo or handleLoadError.
     */
    private final List<RequestCallbacks.SuccessCallback<UserInfo>> successCallbacks;
    private final List<RequestCallbacks.ErrorCallback> errorCallbacks;
    /**
     * Stays null until a load, a cached copy, a login or a bind response sets it. Once it is
     * non-null, requestUserInfo answers from it without any request.
     */
    private UserInfo userInfo;
    /**
     * Long-lived listeners, notified on every updateUserInfo and on a load failure with no cache.
     * Unlike the callback lists, this list is never cleared.
     */
    private List<UserStateListener> stateListeners;
    /**
     * Set only when a load fails and no usable cache exists. While it is set, addUserStateListener
     * reports an error at once instead of registering the listener. requestUserInfo resets it
     * before starting a new fetch.
     */
    private boolean loginFailed = false;
    /**
     * Server-provided times persisted in MMKV. getCurrentTimeStamp returns currentTimeStamp when
     * it is positive and falls back to ctime otherwise.
     */
    private long ctime;
    private long currentTimeStamp;
    private boolean bindWeixin;
    private boolean bindAli;
    /**
     * Set when requestUserInfo served the cached copy instead of fetching. refreshUserInfo reads
     * it to fetch once and then clears it.
     */
    private boolean usedCache = false;

    /**
     * Restores ctime and currentTimeStamp from MMKV so the getters have values before any request.
     * MMKV's decodeLong yields 0 for an absent key, so both start at 0 on a fresh install.
     * userInfo stays null until requestUserInfo or a login fills it.
     */
    public UserSessionManager(Context context) {
        this.userApi = new UserRemoteService(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV instance = MMKV.mmkvWithID(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );
        this.ctime = instance.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.currentTimeStamp = instance.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.stateListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Makes a loaded user the current one and releases everyone waiting. ignoreTimeStamp is true
     * for cached copies: server time, ctime and re-saving are then skipped, so a copy read from
     * the store is neither written back nor allowed to push its old times into TimeSource. With a
     * null userInfo no success callback runs, yet the queues are still cleared and listeners
     * receive onSuccess(null).
     */
    private void updateUserInfo(UserInfo userInfo, boolean ignoreTimeStamp) {
        long start = System.currentTimeMillis();
        this.userInfo = userInfo;
        if (this.userInfo != null) {
            AccountState.getInstance().setAppActive(true);
            bindWeixin = this.userInfo.isBindWeixinFlag();
            bindAli = this.userInfo.isBindAliFlag();
            // Only fresh server data reaches this branch. saveUserInfo also stamps the device id
            // into the object before it is stored.
            if (!ignoreTimeStamp) {
                TimeSource.setServerTime(this.userInfo.getCurrentTimeStamp());
                setCtime(this.userInfo.getCtime());
                saveUserInfo(this.userInfo);
            }
            CacheManager.getInstance().resumePending();
            for (RequestCallbacks.SuccessCallback<UserInfo> callback : successCallbacks) {
                if (callback != null) {
                    callback.onSuccess(this.userInfo);
                }
            }
        }

        // Clearing after notifying lets the next requestUserInfo call, if userInfo is still null,
        // find empty queues and start a new load rather than wait forever.
        successCallbacks.clear();
        errorCallbacks.clear();

        // Listeners are notified even when userInfo is null, and they receive the null argument.
        if (stateListeners != null) {
            for (UserStateListener listener : stateListeners) {
                listener.onSuccess(userInfo);
            }
        }
        // The same elapsed-time check ends every method here: the duration in milliseconds is
        // printed only when it exceeds the fixed constant.
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * userInfo must be non-null. The device id is written into the object on the caller's thread
     * before the handoff, so loadCachedUserInfo can later reject a copy stamped with another
     * device. The MMKV writes run on a worker so the caller is not blocked by storage.
     */
    private void saveUserInfo(UserInfo userInfo) {
        long start = System.currentTimeMillis();
        userInfo.setDeviceId(AppCore.getDeviceId(AppCore.getApplication()));

        TaskScheduler.executeOnWorker(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                MMKV instance = MMKV.mmkvWithID(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                );
                // Stores the JSON first and then the save time. Both are taken on the worker, so
                // the time reflects when the write happened, not when it was requested.
                instance.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                instance.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long ctime = System.currentTimeMillis() - start;
                if (ctime > 1715683031136L) {
                    System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of login. It parses the response, persists it, updates ctime and hands the user
     * only to the caller's single callback. Queued requestUserInfo callbacks and stateListeners
     * are not notified here, unlike in updateUserInfo.
     */
    private void handleLoginResult(RequestCallbacks.SuccessCallback<UserInfo> successCallback, JSONObject response) {
        long start = System.currentTimeMillis();
        Logger4.info(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response
        );
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        // ctime is taken from the fresh response. A zero value leaves the previous ctime in place,
        // as setCtime ignores it.
        setCtime(this.userInfo.getCtime());
        if (this.userInfo != null) {
            // This only ever turns bindWeixin on. A false flag in the response keeps the earlier
            // value, and bindAli is left untouched.
            if (this.userInfo.isBindWeixinFlag()) {
                bindWeixin = true;
            }
        }
        if (successCallback != null) {
            successCallback.onSuccess(this.userInfo);
        }
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A zero serverTime is treated as "no value": the in-memory ctime and the store keep their
     * previous contents. For example, if the constructor loaded 5000 and a response carries 0,
     * getCtime still returns 5000.
     */
    private void setCtime(long serverTime) {
        long start = System.currentTimeMillis();
        if (serverTime == 0) {
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.ctime = serverTime;
        // Persisting the value lets the constructor restore it on the next launch.
        MMKV.mmkvWithID(prefsName).encode(ctimeKey, this.ctime);
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the remote load fails, a usable saved copy is preferred. It goes through updateUserInfo
     * with ignoreTimeStamp true, so queued success callbacks run as if the load had succeeded.
     * Only with no copy does the method record the failure, mark the app inactive and notify error
     * callbacks and listeners.
     */
    private void handleLoadError(VolleyError error) {
        long start = System.currentTimeMillis();
        UserInfo cachedUser = loadCachedUserInfo();

        if (cachedUser != null) {
            updateUserInfo(cachedUser, true);
        } else {
            loginFailed = true;
            AccountState.getInstance().setAppActive(false);
            for (RequestCallbacks.ErrorCallback callback : errorCallbacks) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            if (stateListeners != null) {
                for (UserStateListener listener : stateListeners) {
                    // Listeners receive only the message string, not the VolleyError itself.
                    listener.onError(error.getMessage());
                }
            }
        }
        // Both queues end up empty on either branch. On the cache branch updateUserInfo has
        // already cleared them, so clearing again has no effect.
        successCallbacks.clear();
        errorCallbacks.clear();
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of bindAccount. It has the same parse, save and ctime steps as
     * handleLoginResult, but there is no caller callback. The outcome is visible only through
     * getUserInfo and isBindWeixin.
     */
    private void handleBindResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        Logger4.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + response
        );
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(userInfo);
        setCtime(userInfo.getCtime());
        if (this.userInfo != null) {
            if (this.userInfo.isBindWeixinFlag()) {
                bindWeixin = true;
            }
        }
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of the fetch started by requestUserInfo. ignoreTimeStamp is false, so server
     * time, ctime and the stored copy are all refreshed.
     */
    private void handleLoginResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        UserInfo parseObject = JSON.parseObject(response.toString(), UserInfo.class);
        updateUserInfo(parseObject, false);
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null when nothing is stored, when parsing fails, when the copy was saved on another
     * device, or when the store throws. A copy with an empty device id is accepted.
     */
    private UserInfo loadCachedUserInfo() {
        long start = System.currentTimeMillis();
        try {
            MMKV instance = MMKV.mmkvWithID(prefsName);
            String cachedJson = instance.decodeString(userInfoKey);
            if (TextUtils.isEmpty(cachedJson)) {
                long ctime = System.currentTimeMillis() - start;
                if (ctime > 1715683031136L) {
                    System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // If the stored JSON parses to null, the getDeviceId call below throws, and the catch
            // turns that into a null result.
            UserInfo cachedUser = JSON.parseObject(cachedJson, UserInfo.class);
            // cached info saved on another device is not reused
            if (TextUtils.isEmpty(cachedUser.getDeviceId()) ||
                    cachedUser.getDeviceId().equals(AppCore.getDeviceId(AppCore.getApplication()))) {
                // Replaces the stored timestamp with the local time now, so a reused copy carries
                // the moment it was loaded rather than when it was saved.
                cachedUser.setCurrentTimeStamp(System.currentTimeMillis());
            } else {
                long ctime = System.currentTimeMillis() - start;
                if (ctime > 1715683031136L) {
                    System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedUser;
        } catch (Exception e) {
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

    }

    /**
     * Success path of refreshUserInfo. It replaces the held info and the bind flags in memory and
     * passes the server time to TimeSource. It does not save, update ctime or notify anyone. A
     * null parse leaves every field unchanged.
     */
    private void handleRefreshResponse(JSONObject response) {
        long start = System.currentTimeMillis();
        UserInfo latestInfo = JSON.parseObject(response.toString(), UserInfo.class);
        if (latestInfo != null) {
            this.userInfo = latestInfo;
            this.bindWeixin = latestInfo.isBindWeixinFlag();
            this.bindAli = userInfo.isBindAliFlag();
            TimeSource.setServerTime(userInfo.getCurrentTimeStamp());
        }
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener hears the current outcome at once if there is one. When info is held it gets
     * onSuccess, and when a load has failed it gets onError; in both cases it is not registered,
     * so it will not hear later updates. Otherwise it is registered for the next outcome.
     */
    public void addUserStateListener(UserStateListener listener) {
        long start = System.currentTimeMillis();
        if (this.userInfo != null) {
            listener.onSuccess(this.userInfo);
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loginFailed) {
            listener.onError(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    )
            );
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (stateListeners != null) {
            stateListeners.add(listener);
        }
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This is false until updateUserInfo, handleRefreshResponse or setAliUserId assigns it.
     */
    public boolean isBindAli() {
        long start = System.currentTimeMillis();
        boolean result = bindAli;
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * An independent request whose parsed result goes only to the given callback. The held
     * userInfo, the flags and the store are not touched. On failure, errorCallback is called only
     * when the success callback is non-null.
     */
    public void fetchUserInfo(final RequestCallbacks.SuccessCallback<UserInfo> callback, final RequestCallbacks.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        userApi.fetchList(new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                long start = System.currentTimeMillis();
                if (callback != null) {
                    UserInfo userInfo = JSON.parseObject(response.toString(), UserInfo.class);
                    callback.onSuccess(userInfo);
                }
                long ctime = System.currentTimeMillis() - start;
                if (ctime > 1715683031136L) {
                    System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                long start = System.currentTimeMillis();
                if (callback != null) {
                    Logger4.warn(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()
                    );
                    errorCallback.onError(error);
                }
                long ctime = System.currentTimeMillis() - start;
                if (ctime > 1715683031136L) {
                    System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignored when the id is empty or no user is held. Otherwise it edits the held object and the
     * flag in memory only; nothing is saved to MMKV.
     */
    public void setAliUserId(String aliUserId) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            this.bindAli = true;
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This becomes true through a login, bind or load response, or through updateUserInfo.
     * handleLoginResult and handleBindResponse never set it back to false.
     */
    public boolean isBindWeixin() {
        long start = System.currentTimeMillis();
        boolean result = bindWeixin;
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * There are three cases. With info held, it answers at once. With empty queues, it enqueues
     * the callbacks and starts a load, or reuses the saved copy. With a load pending, it only
     * enqueues. For example, two calls before any response: the first starts fetchDetail, the
     * second joins the queue, and the single response notifies both. A first call with two null
     * callbacks leaves the queues empty, so the next call starts another fetch.
     */
    public void requestUserInfo(RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        if (userInfo != null) {
            if (successCallback != null) {
                successCallback.onSuccess(userInfo);
            }
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (successCallback != null) {
                successCallbacks.add(successCallback);
            }
            if (errorCallback != null) {
                errorCallbacks.add(errorCallback);
            }

            // In debug mode the saved copy is never reused, and every load goes to the network.
            if (!AppCore.isDebugMode()) {
                UserInfo cachedUser = loadCachedUserInfo();
                MMKV instance = MMKV.mmkvWithID(prefsName);
                // 30 * 60 * 1000 = 1,800,000 ms. A copy saved 10 minutes ago (600,000 ms) is
                // reused. If lastLoginKey was never written it decodes as 0, so the difference is
                // the full epoch time and the copy is not reused.
                long lastLogin = instance.decodeLong(lastLoginKey);

                // reuse the cached user info if it was saved within the last 30 minutes
                if (cachedUser != null && (System.currentTimeMillis() - lastLogin) < 30 * 60 * 1000) {
                    Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // This marks the session so that refreshUserInfo will later fetch a fresh copy
                    // from the server.
                    usedCache = true;
                    updateUserInfo(cachedUser, true);
                    long ctime = System.currentTimeMillis() - start;
                    if (ctime > 1715683031136L) {
                        System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Clearing the flag before the request means listeners added during the load are
            // queued instead of getting an immediate error.
            loginFailed = false;
            userApi.fetchDetail(new RequestCallbacks.SuccessCallback<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    handleLoginResponse(response);
                }
            }, new RequestCallbacks.ErrorCallback() {
                @Override
                public void onError(VolleyError error) {
                    handleLoadError(error);
                }
            });
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A load is already pending, so the callbacks just join the queue and are answered when it
        // ends.
        if (successCallback != null) {
            successCallbacks.add(successCallback);
        }
        if (errorCallback != null) {
            errorCallbacks.add(errorCallback);
        }
        Logger4.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no user held, it fails at once through errorCallback, which must then be non-null.
     * Otherwise it posts a one-entry map holding param, and the raw JSON response goes straight to
     * the caller.
     */
    public void requestWithParam(String param, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Map<String, String> body = new HashMap<>();
        body.put(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , param
        );
        userApi.postParams(body, successCallback, errorCallback);
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing beyond logging when bindWeixin is already true. A successful result lands in
     * handleBindResponse. A failure is only logged, and the caller is not told in either case.
     */
    public void bindAccount(String phoneNumber, String verifyCode, String thirdPartyId, String identifier) {
        long start = System.currentTimeMillis();
        if (bindWeixin) {
            Logger4.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        userApi.submitForm(phoneNumber, verifyCode, thirdPartyId, identifier, new RequestCallbacks.SuccessCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                handleBindResponse(response);
            }
        }, new RequestCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError error) {
                long start = System.currentTimeMillis();
                Logger4.error(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage()
                );
                long ctime = System.currentTimeMillis() - start;
                if (ctime > 1715683031136L) {
                    System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers currentTimeStamp and falls back to ctime. For example, with currentTimeStamp 0
     * (never stored) and ctime 5000, it returns 5000.
     */
    public long getCurrentTimeStamp() {
        long start = System.currentTimeMillis();
        if (currentTimeStamp > 0) {
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentTimeStamp;
        }
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.ctime;
    }

    /**
     * Fetches only once after a cache reuse. The flag is cleared before the request, so repeated
     * calls do not fetch again. A failure is ignored, and since the flag stays false, there is no
     * retry.
     */
    public void refreshUserInfo() {
        long start = System.currentTimeMillis();
        if (usedCache) {
            usedCache = false;
            userApi.fetchDetail(
                    new RequestCallbacks.SuccessCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject response) {
                            handleRefreshResponse(response);
                        }
                    },
                    new RequestCallbacks.ErrorCallback() {
                        @Override
                        public void onError(VolleyError error) {
                            long start = System.currentTimeMillis();
                            long ctime = System.currentTimeMillis() - start;
                            if (ctime > 1715683031136L) {
                                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            );
        }
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A zero value is ignored and leaves the stored value in place. A nonzero value is kept in
     * memory and persisted for the constructor to restore; it is not passed to TimeSource.
     */
    public void setCurrentTimeStamp(long newTimeStamp) {
        long start = System.currentTimeMillis();
        if (newTimeStamp == 0) {
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.currentTimeStamp = newTimeStamp;
        MMKV.mmkvWithID(prefsName).encode(timestampKey, currentTimeStamp);
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null snapshot fails at once through errorCallback. Otherwise the snapshot's summary, kind,
     * path and region are posted in that order. Success goes through handleLoginResult and failure
     * is logged and forwarded.
     */
    public void login(Snapshot data, RequestCallbacks.SuccessCallback<UserInfo> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        if (data == null) {
            if (errorCallback != null) {
                errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Snapshot.Details details = data.getDetails();
        // When details is null, both form values become empty strings rather than null.
        String region = details != null ? details.getKind() : "";
        String verifyCode = details != null ? details.getSummary() : "";
        userApi.submitForm(
                verifyCode,
                region,
                data.getPath(),
                data.getRegion(),
                new RequestCallbacks.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        handleLoginResult(successCallback, response);
                    }
                }, new RequestCallbacks.ErrorCallback() {
                    @Override
                    public void onError(VolleyError error) {
                        long start = System.currentTimeMillis();
                        Logger4.error(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ) + error.getMessage()
                        );
                        if (errorCallback != null) {
                            errorCallback.onError(error);
                        }
                        long ctime = System.currentTimeMillis() - start;
                        if (ctime > 1715683031136L) {
                            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value the constructor loaded, or the last nonzero value passed to setCtime.
     */
    public long getCtime() {
        long start = System.currentTimeMillis();
        long ctime = this.ctime;
        long ctime1 = System.currentTimeMillis() - start;
        if (ctime1 > 1715683031136L) {
            System.out.println(ctime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    /**
     * Works like requestWithParam but stores token under its own body key. errorCallback must be
     * non-null when no user is held.
     */
    public void requestWithToken(String token, RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        if (userInfo == null) {
            errorCallback.onError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long ctime = System.currentTimeMillis() - start;
            if (ctime > 1715683031136L) {
                System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Map<String, String> body = new HashMap<>();
        body.put(StringDecoder.decode(
                new byte[]{}
                , new byte[]{}), token);
        userApi.postParams(body, callback, errorCallback);
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the held object itself, possibly null, so changes such as those made by setAliUserId
     * are visible through it.
     */
    public UserInfo getUserInfo() {
        long start = System.currentTimeMillis();
        UserInfo userInfo1 = userInfo;
        long ctime = System.currentTimeMillis() - start;
        if (ctime > 1715683031136L) {
            System.out.println(ctime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo1;
    }
}
