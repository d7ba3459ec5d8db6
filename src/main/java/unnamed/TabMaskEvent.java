package unnamed;

/**
 * Asks the main page to show or hide the mask over its tab bar, for the tab of the given name.
 */
public class TabMaskEvent {
    public final boolean show;
    public final String maskTabName;
    public final long duration;
    public final String maskColor;

    public TabMaskEvent(boolean show, String maskTabName, long duration, String maskColor) {
        this.show = show;
        this.maskTabName = maskTabName;
        this.duration = duration;
        this.maskColor = maskColor;
    }
}
