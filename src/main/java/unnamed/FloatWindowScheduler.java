/*
 * Keeps pending float-window tasks in a shared synchronized map keyed by bean, and runs each one
 * on a single static Timer thread 100 ms after it is scheduled. A task drops its own entry when it
 * runs, and cancelTask drops and cancels a task that is still waiting.
 */
package unnamed;

import android.util.Log;

import com.live.jk.broadcaster.entity.FloatWindowBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class FloatWindowScheduler {

    private static Timer timer = new Timer();
    private static Map<FloatWindowBean, FloatWindowTask> pendingTasks = Collections
            .synchronizedMap(new HashMap<>());

    public static void addTask(FloatWindowBean beannew ,FloatWindowTask task) {
        synchronized (pendingTasks) {
            // A second task for an equal bean replaces the earlier map entry, but the earlier task
            // stays queued on the timer.
            pendingTasks.put(beannew, task);
        }
    }
    public static void scheduleTask(FloatWindowBean beannew ,FloatWindowTask task) {
        addTask(beannew,task);
        timer.schedule(task, 100L);
        Log.d("zyr", "" + beannew.content);
    }
    public static FloatWindowTask removeTask(FloatWindowBean beannew) {
        synchronized (pendingTasks) {
            return pendingTasks.remove(beannew);
        }
    }
    public static boolean cancelTask(FloatWindowBean beannew) {
        FloatWindowTask task = removeTask(beannew);
        if (task != null) {
            task.cancel();
            timer.purge();
            return true;
        }
        // Returns false when no entry exists, for example after the task has already run and
        // removed itself.
        return false;
    }
}
