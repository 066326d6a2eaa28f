/*
 * Reports when the app comes to the foreground and goes to the background by counting activities
 * between onActivityStarted and onActivityStopped. The callback is told when the count leaves 0
 * and when it returns to 0. register is the only way to create and attach an observer, and the
 * other lifecycle callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes to the foreground (its first activity starts) and goes to the
 * background (its last started activity stops).
 */
public class AppLifecycleObserver implements Application.ActivityLifecycleCallbacks {
    private final AppLifecycleCallback callback;
    /**
     * Number of activities started and not yet stopped; it is touched only by the start and stop
     * callbacks.
     */
    private int startedCount;

    public interface AppLifecycleCallback {
        void onForeground();

        void onBackground();
    }

    private AppLifecycleObserver(AppLifecycleCallback callback) {
        this.callback = callback;
    }

    public static void register(Application application, AppLifecycleCallback callback) {
        application.registerActivityLifecycleCallbacks(new AppLifecycleObserver(callback));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares before counting, so only the start that takes the count from
        // 0 to 1 reports the foreground.
        if (startedCount++ == 0) {
            callback.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement compares after counting, so only the stop that brings the count from 1
        // back to 0 reports the background.
        if (--startedCount == 0) {
            callback.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
