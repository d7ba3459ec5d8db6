package unnamed;

import org.greenrobot.eventbus.EventBus;

/** Posts app events on the default EventBus. */
public final class EventBus2 {
    private EventBus2() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
