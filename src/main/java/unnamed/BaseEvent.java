/*
 * Base for events identified by a string tag, with an optional callback Runnable; the order flag
 * only triggers a warning.
 */
package unnamed;

public abstract class BaseEvent {
    public Runnable callback = null;

    public final String tag;

    public BaseEvent(String event) {
        this.tag = event;
    }

    public final String getTag() {
        return tag;
    }

    public BaseEvent(String event, boolean order) {
        this.tag = event;
        if(order) {
            FileLogger2.warn(this, "do not handle ORDER any more, %s", event);
        }
    }
}
