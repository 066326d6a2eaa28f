/*
 * Runs two independent repeating network timers held in static fields: a heartbeat that calls the
 * server every 30 seconds and acts on its reply, and a ping whose period the caller gives in
 * seconds. Each start method builds a CountDownTimer spanning Integer.MAX_VALUE milliseconds,
 * about 24.8 days, so ticks keep coming until the matching stop method cancels it. The stop
 * methods cancel and null their field, so a second stop call finds null and does nothing.
 */
package unnamed;

import android.os.CountDownTimer;

import com.live.jk.App;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.im.ImManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.widget.entity.ComboBean;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMNetworkStatus;

public class HeartbeatManager {

    private static CountDownTimer heartbeatTimer = null;
    private static CountDownTimer pingTimer = null;
    /**
     * Heartbeat period in milliseconds, used as the tick interval.
     */
    private static int heartbeatInterval = 30000;

    public static void startHeartbeat(String authorization) {
        heartbeatTimer = new CountDownTimer(Integer.MAX_VALUE, heartbeatInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                ApiFactory.getInstance().heartBeat(authorization, new BaseEntityObserver() {
                    @Override
                    public void success(Object data) {
                        handleHeartbeatResponse((ComboBean) data);
                    }

                    protected void handleHeartbeatResponse(ComboBean response) {
                        // Each heartbeat reply also checks the IM connection and starts a new IM
                        // login while it reports disconnected, so reconnection is attempted once
                        // per received reply.
                        if (TIMManager.getInstance().getNetworkStatus() == TIMNetworkStatus.TIM_NETWORK_STATUS_DISCONNECTED) {
                            ImManager.getInstance().login(App.getAppContext());
                        }
                        // Only a non-empty combo list is posted, as event code 12312 carrying the
                        // whole response; a null or empty list posts nothing.
                        if (response.getCombo() != null && response.getCombo().size() > 0) {
                            EventBusUtil.post(new MessageEvent(12312, response));
                        }
                    }
                });
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    public static void stopHeartbeat() {
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    public static void startPing(String authorization, int heatbeat) {
        // heatbeat is in seconds, e.g. 15 gives a 15000 ms tick; values above about 2.1 million
        // overflow the int product.
        pingTimer = new CountDownTimer(Integer.MAX_VALUE, heatbeat * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The ping reply carries nothing that is used; success is empty.
                ApiFactory.getInstance().heatBeat(authorization, new BaseObserver() {
                    @Override
                    public void success() {

                    }
                });
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    public static void stopPing() {
        if (pingTimer != null) {
            pingTimer.cancel();
            pingTimer = null;
        }
    }
}
