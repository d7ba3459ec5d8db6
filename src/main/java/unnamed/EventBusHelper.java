/*
 * Static wrappers around the default greenrobot EventBus. postEvent wraps an int in a
 * ScreenChangeEvent and posts it. registerSubscriber and unregisterSubscriber add and remove
 * receivers on the same shared bus. An object only receives posted events between its register and
 * unregister calls.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void postEvent(int type){
        long startTime = System.currentTimeMillis();
        // Posting on the shared default bus reaches every registered subscriber method for
        // ScreenChangeEvent.
        EventBus.getDefault().post(new ScreenChangeEvent(type));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregisterSubscriber(Object subscriber) {
        long startTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(subscriber);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerSubscriber(Object subscriber) {
        long startTime = System.currentTimeMillis();
        // EventBus.register throws if the object has no @Subscribe methods or is already
        // registered, so each subscriber should be registered once.
        EventBus.getDefault().register(subscriber);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031442L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
