/*
 * Builds analytics events as JSON objects and hands each one to a shared sender under a name
 * picked by its event type. Public track methods feed recordEvent or buildEvent, which assemble
 * the identifiers, caller parameters, a properties object and app build details. sendEvent then
 * chooses the event name, lifts the properties object's entries to the top level and sends the
 * result. One lazily created instance keeps the application context and a request helper, which
 * requestAndLog uses on its own path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker3 {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile AnalyticsTracker3 instance;
    private EndpointRequest requester;
    private Context appContext;

    /**
     * Both fields take the application context, so the singleton holds no reference to an activity
     * passed in.
     */
    private AnalyticsTracker3(Context context) {
        appContext = context.getApplicationContext();
        requester = new EndpointRequest(context.getApplicationContext());
    }

    /**
     * Only the context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static AnalyticsTracker3 getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsTracker3.class) {
                if (instance == null) {
                    instance = new AnalyticsTracker3(context);
                }
            }
        }
        return instance;
    }

    /**
     * Fills the event in a fixed order, so caller params overwrite any built-in key with the same
     * name. If a JSONException interrupts filling, the partly filled event is still sent.
     */
    private void buildEvent(String id, String name, String label, int position, int eventType, TokenHolder tokenHolder, Map<String, Object> params, Map<String, Object> properties) {
        JSONObject event = new JSONObject();
        try {
            // A null or non-numeric id makes parseInt throw, which is swallowed, leaving -1; for
            // example "abc" gives -1 and "42" gives 42.
            int parsedId = -1;
            try {
                parsedId = Integer.parseInt(id);
            } catch (Exception ignored) {
            }
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parsedId);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            // Only positive positions are written as text; 0 or a negative value becomes an empty
            // string.
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position > 0 ? String.valueOf(position) : "");
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(name, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    event.put(entry.getKey(), entry.getValue());
                }
            }
            // A caller's map is written into directly, so the city entry below stays in that map
            // after the call.
            if (properties == null) {
                properties = new HashMap<>();
            }
            UserInfo userInfo = ModuleManager.get(UserInfoProvider.class).getUserInfo();
            // The city is null when no user info is available.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo != null ? userInfo.getCurrentCity() : null);
            JSONObject propertiesJson = new JSONObject(properties);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), propertiesJson);
            ChannelProvider channelProvider = ModuleManager.get(ChannelProvider.class);
            // Version code and channel type are added only when positive, so a zero or negative
            // result leaves the key absent.
            int versionCode = channelProvider.getVersionCode(appContext);
            if (versionCode > 0) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
            }
            int channelType = channelProvider.getChannelType(appContext);
            if (channelType > 0) {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(event, eventType);
    }

    /**
     * Event types 0, 1, 3, 4, 5 and 6 each have a name; type 2 and any other value get an empty
     * name, so the method returns without sending. This means events from trackWithCode2 never
     * reach the sender.
     */
    private void sendEvent(@NonNull JSONObject event, int eventType) {
        String eventName;
        switch (eventType) {
            case 0:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                switch (eventType) {
                    case 3:
                        eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 4:
                        eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 5:
                        eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 6:
                        eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        eventName = "";
                        break;
                }
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Move the nested properties up to the top level of the event
        JSONObject nested = event.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Entries from the nested object overwrite top-level keys of the same name, and the nested
        // key itself is removed first.
        if (nested != null) {
            event.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = nested.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    event.put(key, nested.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The event goes out even if flattening failed part way, with whatever keys were copied by
        // then.
        SingletonHolder.getInstance().send(appContext, eventName, event);
    }

    /**
     * Code-based trackers pass no token holder and no properties, so buildEvent starts from an
     * empty properties map.
     */
    public void trackWithCode2(String id, String name, String label, int position, Map<String, Object> params) {
        recordEvent(id, name, label, position, 2, null, params);
    }

    public void trackWithCode3(String id, String name, String label, int position, Map<String, Object> params) {
        recordEvent(id, name, label, position, 3, null, params);
    }

    public void trackWithCode4(String id, String name, String label, int position, Map<String, Object> params) {
        recordEvent(id, name, label, position, 4, null, params);
    }

    /**
     * Uses a fixed event name instead of taking one from the caller.
     */
    public void trackWithCode5(String id, String label, int position, Map<String, Object> params) {
        recordEvent(id, StringDecoder.decode(new byte[]{}, new byte[]{}), label, position, 5, null, params);
    }

    /**
     * Always passes null properties; the WithExtras and Six methods call buildEvent directly to
     * supply their own.
     */
    private void recordEvent(String id, String name, String label, int position, int eventType, TokenHolder tokenHolder, Map<String, Object> params) {
        buildEvent(id, name, label, position, eventType, tokenHolder, params, null);
    }

    /**
     * The response body is not used; success logs a fixed message and failure logs a message
     * followed by the error text.
     */
    public void requestAndLog(int requestType, String firstParam, String secondParam, String thirdParam, String fourthParam) {
        requester.sendWithParams(requestType, firstParam, secondParam, thirdParam, fourthParam, response -> {
            LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, error -> {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        });
    }

    /**
     * The event id comes from the token holder, so tokenHolder must not be null here or in the
     * other page methods.
     */
    public void trackPageZero(TokenHolder tokenHolder, String name, String label, int position, Map<String, Object> params) {
        recordEvent(tokenHolder.getToken(), name, label, position, 0, tokenHolder, params);
    }

    public void trackPageOne(TokenHolder tokenHolder, String name, String label, int position, Map<String, Object> params) {
        recordEvent(tokenHolder.getToken(), name, label, position, 1, tokenHolder, params);
    }

    public void trackPageSix(TokenHolder tokenHolder, String name, String label, int position, Map<String, Object> params, Map<String, Object> properties) {
        buildEvent(tokenHolder.getToken(), name, label, position, 6, tokenHolder, params, properties);
    }

    public void trackPageZeroWithExtras(TokenHolder tokenHolder, String name, String label, int position, Map<String, Object> params, Map<String, Object> properties) {
        buildEvent(tokenHolder.getToken(), name, label, position, 0, tokenHolder, params, properties);
    }

    public void trackPageOneWithExtras(TokenHolder tokenHolder, String name, String label, int position, Map<String, Object> params, Map<String, Object> properties) {
        buildEvent(tokenHolder.getToken(), name, label, position, 1, tokenHolder, params, properties);
    }
}
