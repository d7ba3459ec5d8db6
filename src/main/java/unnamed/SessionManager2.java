package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's session: the user's id and the account profile the server gives (whether the account
 * is premium), fetched once and handed to every caller that waits for it.
 */
public class SessionManager2 {
    private static final String TAG = "SessionManager2";
    private static volatile SessionManager2 instance;

    private final List<EventListener2> waiting = new ArrayList<>();
    private volatile AdConfig6 profile;
    private boolean requesting;

    public static SessionManager2 getInstance() {
        if (instance == null) {
            synchronized (SessionManager2.class) {
                if (instance == null) {
                    instance = new SessionManager2();
                }
            }
        }
        return instance;
    }

    public String getUserToken() {
        return AppCore.getUserId();
    }

    /** Whether the account's profile says premium (the user's own choice, once known, first). */
    public boolean isPremium() {
        AdConfig6 current = profile;
        return current != null && current.isEnabled();
    }

    /** Without the SDK's configuration the session sends nothing and nobody waits for it. */
    public boolean shouldRefresh() {
        return AppCore.getAppConfig() == null;
    }

    /** Hands the profile to the listener: the known one unless forced, else after asking the server. */
    public void fetchUserProfile(EventListener2 listener, boolean force) {
        AdConfig6 current = profile;
        Listener3 choice = AppCore.getAppConfig() != null ? AppCore.getAppConfig().getListener() : null;
        if (current != null && !force) {
            if (choice == null) {
                listener.onEvent(current);
            } else {
                synchronized (waiting) {
                    waiting.add(listener);
                }
                choice.fetch(current, new SettingCallbackA(this, current));
            }
            return;
        }
        synchronized (waiting) {
            waiting.add(listener);
            if (requesting) {
                return;
            }
            requesting = true;
        }
        JsonRequestBuilder.newBuilder(AppCore.getApplication())
                .setUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setBody(new JSONObject())
                .setSuccessListener(new ResponseHandler(this))
                .setErrorListener((RequestCallbacks.ErrorCallback) (VolleyError error) -> {
                    ContentConfigData failed = new ContentConfigData();
                    failed.code = error != null && error.networkResponse != null ? error.networkResponse.statusCode : 0;
                    failed.message = error != null ? error.getMessage() : null;
                    applyProfileFor(this, failed, null);
                })
                .build()
                .send();
    }

    public void checkErrorCode(int type, String msg) {
        LogUtils.info(TAG, type + ": " + msg);
    }

    /** The server's profile is in (the user's choice applied where known): keep it and hand it on. */
    public static void applyProfileFor(SessionManager2 manager, ContentConfigData config, Boolean result) {
        if (result != null) {
            config.overrideEnabled = result;
        }
        if (config.statusCode == 200) {
            manager.profile = config;
        }
        synchronized (manager.waiting) {
            manager.requesting = false;
        }
        manager.deliver(config);
    }

    /** The user's choice on the known profile is in: hand the profile on. */
    public static void applyResult(SessionManager2 manager, AdConfig6 config, boolean result) {
        config.overrideEnabled = result;
        manager.deliver(config);
    }

    public static void reportEventFor(SessionManager2 manager, String event, String name, boolean verified, int version, boolean fromCache) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("name", name);
            properties.put("verified", verified);
            properties.put("version", version);
            properties.put("from_cache", fromCache);
        } catch (Exception ignored) {
        }
        AppCore.trackEvent(event, properties);
    }

    private void deliver(AdConfig6 config) {
        List<EventListener2> listeners;
        synchronized (waiting) {
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (EventListener2 listener : listeners) {
            listener.onEvent(config);
        }
    }
}
