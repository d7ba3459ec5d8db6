/*
 * Builds event properties for analytics reporting and sends them through the SensorsData SDK. Each
 * public method starts from buildProperties, which adds an activity state name and a numeric code
 * plus optional fields read from cached DataCenter data, then passes the JSON object to trackEvent
 * for the track call. A JSONException while building is swallowed, so a failed build means no
 * event is sent for that call.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    /**
     * 提交埋点数据
     *
     * @param properties json格式事件数据
     */
    private static void trackEvent(final JSONObject properties) {
        // 第一个参数是 event, 第二个参数是 properties
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (FeatureFlags.getAutoRestore()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    /**
     * 提现事件上报
     *
     * @param thresholdOrder  阈值收听顺序
     * @param thresholdMoney  阈值现金
     * @param withdrawalOrder 提现收听顺序
     */
    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            // State code 4 marks this event; the three values below are added after the shared
            // fields, so a failure on any put skips the whole event.
            JSONObject properties = buildProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    public static void trackActivityStart() {
        try {
            // State code 1 with no extra fields, so only the shared fields from buildProperties
            // are sent.
            JSONObject properties = buildProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException ignored) {
        }
    }

    /**
     * 构建上报数据json
     */
    private static JSONObject buildProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);

        DataCenter dataCenter = DataCenter.Companion.getInstance();
        UserInfo3 dramaIndexInfo = dataCenter
                .getDramaIndexByCache();
        // Drama index fields are optional: with no cached index, none of them are added.
        if (dramaIndexInfo != null) {
            if (dramaIndexInfo.userStatisticalData != null) {
                // Added only when userStatisticalData is non-null.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndexInfo.dramaSourceType);
            }
            // Both balanceInfo and its userWithdrawInfo must be non-null before balanceVersion is
            // read, so neither step can throw a NullPointerException here.
            if (dramaIndexInfo.balanceInfo != null && dramaIndexInfo.balanceInfo.userWithdrawInfo != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dramaIndexInfo.balanceInfo.balanceVersion);
            }
        }
        int levelByCache = dataCenter.getStoredLevel();
        // Only positive levels are sent: a stored level of 3 adds the key, while 0 or a negative
        // value leaves the key out entirely.
        if (levelByCache > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), levelByCache);
        }
        return jsonObject;
    }

}
