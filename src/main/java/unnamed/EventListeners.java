package unnamed;

import okhttp3.EventListener;

/** The OkHttp event listeners of the app's clients: none beyond OkHttp's own. */
public final class EventListeners {
    private EventListeners() {
    }

    public static EventListener.Factory get() {
        return call -> EventListener.NONE;
    }
}
