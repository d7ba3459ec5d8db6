package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {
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
            JSONObject jsonObject = buildProperties(memberGoods);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            send(jsonObject);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPageLeave(UserInfo3.MemberInfo.MemberGoods memberGoods, String activityPageEntry) {
        try {
            JSONObject jsonObject = buildProperties(memberGoods);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            send(jsonObject);
        } catch (JSONException ignored) {
        }
    }

    public static void trackPageShow(UserInfo3.MemberInfo.MemberGoods memberGoods, String activityPageEntry) {
        try {
            JSONObject jsonObject = buildProperties(memberGoods);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            send(jsonObject);
        } catch (JSONException ignored) {
        }
    }

    private static void send(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        boolean isEnableLogD = FeatureFlags.getAutoRestore();
        if(isEnableLogD) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
