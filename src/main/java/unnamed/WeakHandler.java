/*
 * Forwards messages to a MessageListener that is held only weakly, so pending messages don't keep
 * the listener alive. Once the listener is collected, messages are dropped silently.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<MessageListener> listenerRef;

    public WeakHandler(MessageListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public interface MessageListener {
        void handleMsg(Message msg);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageListener listener = listenerRef.get();
        if (listener != null && msg != null) {
            listener.handleMsg(msg);
        }
    }
}
