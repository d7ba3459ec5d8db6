/*
 * Builds analytics events as a name plus a JSONObject of parameters and routes them to one of two
 * sinks. Event gathers parameters through chained setters that each return the same Event. send()
 * hands the data to report and dispatch, which create one shared AnalyticsReporter2 on first use
 * and call trackEventWithData. save() passes the data to EventReporter5 instead. The trackPage
 * methods build a property object from member goods and pass it to SensorsDataAPI, and most other
 * methods time themselves and print elapsed milliseconds only above a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The shared reporter is created on the first dispatch and reused by every later event, with
     * creation guarded by the class lock.
     */
    private static AnalyticsReporter2 instance;

    public static class Event {
        private final String eventName;
        private final JSONObject params;

        public Event(String eventName) {
            this.eventName = eventName;
            this.params = new JSONObject();
            // Device parameters are added during construction, so every Event starts with them. A
            // later addParam with the same key replaces that value, because JSONObject.put
            // overwrites.
            ReportParams.addDeviceParams(this);
        }

        public Event addParam(@NonNull String key, @Nullable Object value) {
            long j = System.currentTimeMillis();
            // An empty key or a null value is dropped without error instead of stored, so callers
            // can pass optional values unchecked and the chain continues on this event.
            if (TextUtils.isEmpty(key) || value == null) {
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1715683038717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            try {
                this.params.put(key, value);
            } catch (JSONException e) {
                // A JSONException from put, such as for a non-finite double, is logged and that
                // parameter is skipped, so the chain never throws here.
                LogUtil.logWarningTimed(e);
            }
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1715683038717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Event setContentConfig(@Nullable ContentConfig contentConfig) {
            long j = System.currentTimeMillis();
            // A null config is ignored. Otherwise the work is handed to ReportParams together with
            // this event.
            if (contentConfig == null) {
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1715683038717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            ReportParams.addContentParams(this, contentConfig);
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1715683038717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Event setSceneConfig(@Nullable SceneConfig sceneConfig) {
            long j = System.currentTimeMillis();
            if (sceneConfig == null) {
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1715683038717L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this;
            }
            // Same pattern as setContentConfig: a null config is skipped and the rest is handed to
            // ReportParams.
            ReportParams.addSceneParams(this, sceneConfig);
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1715683038717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public void send() {
            long j = System.currentTimeMillis();
            // The formatted debug output is built only when logging is enabled, so JSON formatting
            // is skipped otherwise. The event is reported either way.
            if (LogUtil.isEnabled()) {
                LogUtil.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.formatJson(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            EventTracker.report(this.eventName, this.params);
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1715683038717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void save() {
            long j = System.currentTimeMillis();
            if (LogUtil.isEnabled()) {
                LogUtil.logDebugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils2.formatJson(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.params.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Unlike send, this path skips the shared reporter and gives the data to the
            // EventReporter5 instance obtained for the application.
            EventReporter5.getInstance(AppCore.getApplication()).dispatchEvent(this.eventName, this.params);
            long elapsed = System.currentTimeMillis() - j;
            if (elapsed > 1715683038717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static Event newEvent(String eventName) {
        long j = System.currentTimeMillis();
        Event event = new Event(eventName);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715683038717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return event;
    }

    public static void track(Context context, String eventName) {
        // Sends an event that carries only the device parameters added by the Event constructor.
        newEvent(eventName).send();
    }

    public static void report(String eventName, JSONObject params) {
        long j = System.currentTimeMillis();
        dispatch(eventName, params);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715683038717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void dispatch(String eventName, JSONObject params) {
        long j = System.currentTimeMillis();
        // The unlocked null test skips locking once the reporter exists. The second test inside
        // the lock stops a thread that waited on the lock from creating the reporter again.
        if (instance == null) {
            synchronized (EventTracker.class) {
                try {
                    if (instance == null) {
                        instance = AnalyticsReporter2.getInstance();
                    }
                } catch (Throwable e) {
                    // Timing is still reported when creating the reporter fails
                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1715683038717L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrowing leaves instance null, so the next dispatch tries creation again.
                    // The event that hit the failure is not tracked.
                    throw e;
                }
            }
        }
        instance.trackEventWithData(eventName, params);
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1715683038717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts from the properties DramaTracker builds for the goods and adds one fixed entry. The
     * environment name and commodity id are added only when the goods are non-null.
     */
    private static JSONObject buildProperties(UserInfo3.MemberInfo.MemberGoods memberGoods) throws JSONException {
        JSONObject jsonObject = DramaTracker.buildProperties(memberGoods);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(memberGoods != null) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApiKeys.environmentName);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), memberGoods.commodityId);
        }
        return jsonObject;
    }

    public static void trackPageEnter(UserInfo3.MemberInfo.MemberGoods memberGoods, String activityPageEntry) {
        try {
            // Any JSONException while building drops the whole page event without error, because
            // send runs only after every put succeeds.
            JSONObject jsonObject = buildProperties(memberGoods);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            send(jsonObject);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPageLeave(UserInfo3.MemberInfo.MemberGoods memberGoods, String activityPageEntry) {
        try {
            // Same flow as trackPageEnter: base properties, two added entries, then send, with
            // failures swallowed.
            JSONObject jsonObject = buildProperties(memberGoods);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            send(jsonObject);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPageShow(UserInfo3.MemberInfo.MemberGoods memberGoods, String activityPageEntry) {
        try {
            // Same flow as the other page methods; the event is sent only if every put succeeds.
            JSONObject jsonObject = buildProperties(memberGoods);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            send(jsonObject);
        } catch (JSONException ignored) {
        }
    }

    private static void send(final JSONObject properties) {
        // Tracking happens before the flag check, so the event is sent whatever FeatureFlags
        // returns.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        boolean isEnableLogD = FeatureFlags.getAutoRestore();
        // The flag only controls whether the properties are formatted into a message, and tracking
        // has already happened by this point.
        if(isEnableLogD) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
