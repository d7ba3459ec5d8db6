/*
 * Value holder for a playable item with a url, a title and a duration, plus integer play-state
 * constants.
 */
package unnamed;

public class PlayInfo extends ValueHolder {

    public interface PlayState {
        int IDLE = 0;
        int PLAYING = 1;
        int PAUSED = 2;
        int COMPLETED = 3;
    }

    public String url;
    public String title;
    public int duration;
}
