/*
 * Groups integer codes for playback state and repeat mode, each starting at zero.
 */
package unnamed;

public class Constants9 {

    public interface PlayState {
        int STATE_IDLE = 0;
        int STATE_PLAYING = 1;
    }

    public interface RepeatMode {
        int REPEAT_NONE = 0;
        int REPEAT_ONE = 1;
    }
}
