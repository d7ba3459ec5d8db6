/*
 * Implementers receive resume, pause and destroy calls; none return a value.
 */
package unnamed;

public interface PlaybackControl {
    void resume();

    void pause();

    void destroy();

}
