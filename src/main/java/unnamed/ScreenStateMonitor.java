/*
 * Turns system screen broadcasts into calls on one ScreenListener. setScreenListener must come
 * first: it stores the listener, registers the inner receiver for screen-on, screen-off,
 * user-present and dialog-close broadcasts, and at once reports whether the screen is lit now. The
 * receiver then forwards each broadcast to the listener until stop unregisters it. Dialog-close
 * broadcasts are first filtered by their reason extra.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 屏幕状态监听
 */

public class ScreenStateMonitor {

    private Context context;
    private ScreenReceiver receiver;
    private ScreenListener listener;

    public ScreenStateMonitor(Context context) {
        this.context = context;
        receiver = new ScreenReceiver();
    }

    /**
     * 屏幕广播接收者。
     * 获取屏幕开关等状态。
     */
    class ScreenReceiver extends BroadcastReceiver {

        /**
         * Holds the action of the latest broadcast; it is only written, never read.
         */
        private String lastAction = null;

        private ScreenReceiver() {}

        @SuppressWarnings("ConstantConditions")
        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            // The listener is called without a null check; this holds because setScreenListener
            // assigns it before the receiver is registered.
            switch (lastAction) {
                case Intent.ACTION_SCREEN_OFF: {   //屏幕熄灭
                    listener.onScreenOff();

                }
                break;
                case Intent.ACTION_SCREEN_ON: { //屏幕打开
                    listener.onScreenOn();

                }
                break;
                case Intent.ACTION_CLOSE_SYSTEM_DIALOGS: { //Home键或者锁屏
                    // Dialog-close broadcasts arrive for many causes, so handleReason passes on
                    // only those whose reason extra names a home, recents, lock or assist action.
                    handleReason(intent);

                }
                break;
                case Intent.ACTION_USER_PRESENT: { //解锁屏幕
                    listener.onUserPresent();
                }
                break;
            }
        }
    }

    private void handleReason(Intent intent) {
        String reason = intent.getStringExtra("reason");
        // Broadcasts without a reason extra are ignored.
        if (reason == null) {
            return;
        }
        switch (reason) {
            case "homekey":
            case "recentapps":
            case "lock":
            case "assist": {
                listener.onHome();
            }
            break;
        }
    }



    public void setScreenListener(ScreenListener listener){
        this.listener = listener;
        // Registering after the assignment keeps onReceive from seeing a null listener;
        // notifyScreenState then gives the caller the current state without waiting for the next
        // broadcast.
        registerScreenReceiver();
        notifyScreenState();
    }

    /**
     * 根据当前屏幕是否点亮通知监听者
     */
    private void notifyScreenState() {
        // isScreenOn tells whether the screen is lit, so exactly one of onScreenOn or onScreenOff
        // fires here.
        boolean screenOn = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isScreenOn();
        if (screenOn) {
            if(listener!=null) {
                listener.onScreenOn();
            }
        } else {
            if(listener!=null) {
            listener.onScreenOff();
            }
        }
    }

    /**
     * Call only after setScreenListener; unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    public void stop(){
        context.unregisterReceiver(receiver);
    }

    /************************************ 注册广播 ************************************/
    private void registerScreenReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        context.registerReceiver(receiver, intentFilter);
    }

    public interface ScreenListener {
        void onHome();

        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
