/*
 * Builds push-notification analytics events as JSON properties and records them through the
 * Sensors Data SDK. Each public tracker starts from buildEvent with its own numeric state, adds
 * the caller's strings under decoded keys and hands the object to sendEvent. A JSONException
 * anywhere abandons the event, so nothing is tracked for that call.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvents {
    public static void trackPushArrived(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            // Arrival events carry state value 1 and clicked events carry 2, each paired with a
            // decoded state label.
            JSONObject object = buildEvent(1, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // With org.json, putting a null value removes the mapping, so a null argument leaves
            // its key out of the event.
            object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pushHeadline);
            object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pushSubtitle);
            object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sessionId);
            sendEvent(object);
        } catch (JSONException e) {

        }
    }

    /**
     * Creates the base object every event shares: the state label, its numeric value and one fixed
     * decoded key-value pair.
     */
    private static JSONObject buildEvent(int activityStateValue, String activityState) throws JSONException {
        JSONObject object = new JSONObject();
        object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), activityState);
        object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), activityStateValue);
        object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        return object;
    }

    public static void trackPushClicked(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            JSONObject object = buildEvent(2, StringDecoder.decode(new byte[] {}, new byte[] {}));
            object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pushHeadline);
            object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), pushSubtitle);
            object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), elementContent);
            object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sessionId);
            sendEvent(object);
        } catch (JSONException e) {

        }
    }

    /**
     * Records the properties under one decoded event name through the SDK's shared instance;
     * nothing here throws JSONException, so the callers' catch blocks only guard their put calls.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance()
                .track(StringDecoder.decode(new byte[] {}, new byte[] {}), properties);
        if (FeatureFlags.getAutoRestore()) {
            StringDecoder.decode(new byte[] {}, new byte[] {});
            String text = StringDecoder.decode(new byte[] {}, new byte[] {}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
