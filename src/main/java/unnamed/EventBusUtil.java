/*
 * Wraps the default EventBus.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's access to the default EventBus.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber registers twice, so repeated calls are skipped.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        // Unlike register, this has no guard.
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void sendEvent(Object event) {
        // Does the same as post.
        EventBus.getDefault().post(event);
    }
}
