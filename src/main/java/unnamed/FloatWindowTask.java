/*
 * Timer task that sends the bean stored by setup through its own FloatWindowSender, then removes
 * its entry from FloatWindowScheduler's map.
 */
package unnamed;

import android.content.Context;

import com.live.jk.broadcaster.entity.FloatWindowBean;

import java.util.TimerTask;

public class FloatWindowTask extends TimerTask {

    private Context context;
    private FloatWindowBean  bean;
    private long delay;

    private FloatWindowSender sender = new FloatWindowSender();
    /**
     * Call this before scheduling, because run reads these fields on the timer thread.
     */
    public void setup(Context context, FloatWindowBean floatWindowBean, long delay) {
        this.context = context;
        this.bean = floatWindowBean;
        this.delay = delay;
    }

    @Override
    public void run() {
        sender.send(context, bean);
        FloatWindowScheduler.removeTask(bean);
        cancel();
    }
}
