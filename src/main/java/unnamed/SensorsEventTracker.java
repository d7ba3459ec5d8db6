/*
 * Builds analytics events as JSONObjects and sends them through the Sensors Data SDK's track call
 * under one decoded event name. trackEvent and trackAction call buildEvent with an action type of
 * 1 or 2, add their own keys, then pass the result to sendEvent. The static currentPage, set by
 * setCurrentPage and reset by resetPage, is copied into every event built after it changes.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsEventTracker {
    private static String currentPage = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void trackEvent(String label, String message, String action) {
        JSONObject json = buildEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed put is only printed; the partly filled object is still sent.
        sendEvent(json);
    }

    public static void resetPage() {
        currentPage = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void trackAction(String actionName, String description) {
        JSONObject json = buildEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}), description);
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(json);
    }

    private static void sendEvent(JSONObject json) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        // When FeatureFlags.getAutoRestore() is true, the event is also rendered as formatted JSON
        // text after being tracked.
        if (FeatureFlags.getAutoRestore()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String data = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString());
        }
    }

    public static void setCurrentPage(String action) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String data = StringDecoder.decode(new byte[]{}, new byte[]{}) + action;
        currentPage = action;
    }

    private static JSONObject buildEvent(int actionType, String eventName, String action) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentPage);
            // A null or empty action is replaced by a decoded default value under the same key, so
            // the key is not left out when action is missing.
            if (action != null && !action.isEmpty()) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            } else {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
