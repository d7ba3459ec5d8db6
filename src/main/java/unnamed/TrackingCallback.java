/*
 * Receives media lifecycle events (load, show, start, pause, resume, click, reward, complete,
 * close and error), each with a media-data map. The error event also carries a code and a message.
 */
package unnamed;

import java.util.Map;

public interface TrackingCallback {
    void trackStart(Map<String, Object> mediaData);
    void trackPause(Map<String, Object> mediaData);
    void trackError(int code, String message, Map<String, Object> mediaData);
    void trackResume(Map<String, Object> mediaData);
    void trackClick(Map<String, Object> mediaData);
    void trackShow(Map<String, Object> mediaData);
    void trackClose(Map<String, Object> mediaData);
    void trackComplete(Map<String, Object> mediaData);
    void trackReward(Map<String, Object> mediaData);
    void trackLoad(Map<String, Object> mediaData);
}
