/*
 * Reports a position-based analytics event to the Sensors Data SDK. reportByPosition maps a
 * position to a type string and builds a JSONObject with that type, plus the stored level from
 * DataCenter when it is positive. It then hands the object to trackEvent, which sends it under a
 * single decoded event name.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker2
{

    private static void trackEvent( final JSONObject properties )
    {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        // Only when FeatureFlags.getAutoRestore() is true does it also build a tag and a
        // pretty-printed copy of the properties.
        if ( FeatureFlags.getAutoRestore() )
        {
            final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * 根据 position 上报
     */
    public static void reportByPosition(int position) {
        String type = "";
        // Only positions 0, 1 and 2 set a type; any other value leaves it empty, and the check
        // below then skips reporting.
        switch(position) {
            case 0:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        if (!TextUtils.isEmpty(type)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                final int levelId = DataCenter.Companion.getInstance().getStoredLevel();
                // A stored level of 0 or below is left out of the event.
                if (levelId > 0) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), levelId);
                }
                trackEvent(properties);
            } catch (JSONException e) {

            }
        }
    }
}
