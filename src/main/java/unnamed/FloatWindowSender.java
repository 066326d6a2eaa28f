/*
 * Forwards the context and bean to the FloatWindowManager singleton's sendFloat; send is the
 * public entry and only calls sendWindow.
 */
package unnamed;

import android.content.Context;

import com.live.jk.broadcaster.entity.FloatWindowBean;
import com.live.jk.manager.float_window.FloatWindowManager;

public class FloatWindowSender {


    public void send(Context context, FloatWindowBean floatWindowBean) {
        sendWindow(context,floatWindowBean);
    }

    private void sendWindow(Context context, FloatWindowBean floatWindowBean) {
        FloatWindowManager.getInstance().sendFloat(context, floatWindowBean);
    }
}
