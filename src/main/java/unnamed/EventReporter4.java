package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 广告统计上报：把广告事件（状态码 + 统计数据）交给埋点上报
 */
public final class EventReporter4 {
    private static final String TAG = "EventReporter4";
    /** 广告日志的标签 */
    public static final String logPath = "ad_log";
    private static final String SESSION_ID = UUID.randomUUID().toString();

    private EventReporter4() {
    }

    /** 本次启动的会话 id */
    public static String getSessionId() {
        return SESSION_ID;
    }

    public static void dispatchReport(String event, JSONObject params) {
        LogUtils.debugChunks(TAG, event + " " + params);
        AnalyticsTracker2.trackEvent(event, params);
    }

    private static JSONObject toJson(Object data) {
        try {
            return data == null ? new JSONObject() : new JSONObject(JSON.toJSONString(data));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void report(String event, Object data, int status, String extra) {
        JSONObject params = toJson(data);
        try {
            params.put("status", status);
            params.put("session_id", SESSION_ID);
            if (extra != null) {
                params.put("extra", extra);
            }
        } catch (JSONException ignored) {
        }
        dispatchReport(event, params);
    }

    public static void reportEvent(Object stats, int status) {
        report("ad_event", stats, status, null);
    }

    public static void reportEvent(Object stats, int status, String extra) {
        report("ad_event", stats, status, extra);
    }

    public static void sendStatusReport(Object stats, int status) {
        report("ad_status", stats, status, null);
    }

    public static void reportStatus(Object stats, boolean success, int status) {
        report("ad_status", stats, status, String.valueOf(success));
    }

    public static void sendErrorReport(Object config, String message, int code, String positionId) {
        report("ad_error", config, code, positionId + " " + message);
    }

    public static void logEvent(Object config, Object detail, int code, String message) {
        report("ad_event", config, code, message + " " + JSON.toJSONString(detail));
    }

    public static void reportIntValue(int value, String message) {
        report("ad_value", null, value, message);
    }

    public static void reportWithExtras(Object config) {
        report("ad_extras", config, 0, null);
    }

    public static void sendSessionReport(Object config) {
        report("ad_session", config, 0, null);
    }

    public static void trackSession(Object config) {
        report("ad_session", config, 0, null);
    }

    public static void reportDetailedData(Object record) {
        report("ad_request_detail", record, 0, null);
    }

    public static void reportDeviceInfo(Object record) {
        report("ad_request_device", record, 0, null);
    }

    public static void reportRequest(Object record) {
        report("ad_request", record, 0, null);
    }

    public static void submitRecord(Object record) {
        report("ad_record", record, 0, null);
    }

    public static void uploadBean(Object result) {
        report("ad_config_error", result, 0, null);
    }

    /** 一次请求的明细：起点、终点与耗时记进记录后上报 */
    public static void sendDetailedReport(ConfigStore2 record, long startTime, long endTime, long elapsed) {
        record.setDeadline(startTime);
        record.setDeadline2(endTime);
        record.setDuration(elapsed);
        reportDetailedData(record);
    }

    /** 广告位与场景（展示时） */
    public static void reportStringPair(String first, String second) {
        JSONObject params = new JSONObject();
        try {
            params.put("first", first);
            params.put("second", second);
        } catch (JSONException ignored) {
        }
        dispatchReport("ad_show", params);
    }
}
