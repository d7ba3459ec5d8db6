/*
 * Contract for recording timed spans, logging name-value events, splitting JSON into event
 * strings.
 */
package unnamed;

import org.json.JSONObject;

public interface LogSink2 {

    void recordDuration(long start, long end, String tag, Listener2 listener);

    void logEvent(String name, String value);

    String[] splitEvents(JSONObject json);
}
