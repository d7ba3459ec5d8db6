/*
 * Callbacks for playback events: play, start, pause, completion, errors, page close.
 */
package unnamed;

public interface PlaybackListener {
    void onPlay();
    void onCompletion();
    void onError(int code, String message);
    void onStart();
    void onPause();
    void onPageClose();
}
