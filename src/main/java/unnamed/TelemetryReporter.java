/*
 * Static helpers that report values to AppCore.trackEvent, packaging a key and a value into a JSON
 * object under an event name. sendTimedValue passes its value on to sendLongValue, and
 * logAndSendValues logs its arguments and then passes the boolean on to sendFlag. Every key, event
 * name, label and log text comes from StringDecoder.decode. Each method reads the clock on entry
 * and, after its work, prints the elapsed milliseconds with a decoded suffix only when that time
 * exceeds a fixed constant.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class TelemetryReporter {
    /**
     * The long value is reported unchanged as the event value under a decoded key.
     */
    public static void sendTimedValue(boolean flag1, long value, int flag2) {
        long __sys_start = System.currentTimeMillis();

        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = value;
        sendLongValue(key, duration);

        long __sys_elapsed = System.currentTimeMillis() - __sys_start;
        long __sys_threshold = 1715683031125L;
        if(__sys_elapsed > __sys_threshold) {
            System.out.println(__sys_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a two-field object, with the event key stored as a string and the value stored as a
     * long, and hands it to trackEvent under a decoded event name.
     */
    public static void sendLongValue(String eventKey, long eventVal) {
        long __sys_start = System.currentTimeMillis();

        JSONObject telemetryData = new JSONObject();
        try {
            String fieldKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String fieldValue = eventKey;
            telemetryData.put(fieldKey, fieldValue);

            String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            long longValue = eventVal;
            telemetryData.put(valueKey, longValue);

        } catch (JSONException e) {
            // The exception is printed and swallowed, so trackEvent still runs with whatever
            // fields were added before the failure; if the first put throws, an empty object is
            // sent.
            e.printStackTrace();
        }

        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject metricsInfo = telemetryData;
        AppCore.trackEvent(eventName, metricsInfo);

        long __sys_elapsed = System.currentTimeMillis() - __sys_start;
        long __sys_threshold = 1715683031125L;
        // Elapsed time is measured from the start of this call, so it includes the trackEvent
        // call.
        if(__sys_elapsed > __sys_threshold) {
            System.out.println(__sys_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All three arguments go into one log line, but only metaFlag is reported onward, so extraFlag
     * and value reach the log alone.
     */
    public static void logAndSendValues(boolean metaFlag, int extraFlag, long value) {
        long __sys_start = System.currentTimeMillis();

        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Decoded segments alternate with metaFlag, extraFlag and value in that order; for true, 3
        // and 42 the message carries "true", "3" and "42" between the segments.
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + metaFlag +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + extraFlag + StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
        LogUtils.info(logTag, logMessage);

        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean eventData = metaFlag;
        sendFlag(eventName, eventData);

        long __sys_elapsed = System.currentTimeMillis() - __sys_start;
        long __sys_threshold = 1715683031125L;
        if(__sys_elapsed > __sys_threshold) {
            System.out.println(__sys_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors sendLongValue, but the second field holds a boolean instead of a long.
     */
    public static void sendFlag(String eventKey, boolean eventVal) {
        long __sys_start = System.currentTimeMillis();

        JSONObject telemetryData = new JSONObject();
        try {
            String fieldKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            String fieldValue = eventKey;
            telemetryData.put(fieldKey, fieldValue);

            String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            boolean flagValue = eventVal;
            telemetryData.put(flagKey, flagValue);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject metricsInfo = telemetryData;
        AppCore.trackEvent(eventName, metricsInfo);

        long __sys_elapsed = System.currentTimeMillis() - __sys_start;
        long __sys_threshold = 1715683031125L;
        if(__sys_elapsed > __sys_threshold) {
            System.out.println(__sys_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String chooseLabel(int id) {
        long __sys_start = System.currentTimeMillis();

        // Only id 1 selects the first string, and any other id, including 0 or a negative number,
        // gets the second.
        String autoLabel = id == 1
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});

        long __sys_elapsed = System.currentTimeMillis() - __sys_start;
        long __sys_threshold = 1715683031125L;
        if(__sys_elapsed > __sys_threshold) {
            System.out.println(__sys_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return autoLabel;
    }
}
