package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The event posted on the bus: a code telling what happened, an optional payload and an
 * optional int argument.
 */
public class MessageEvent<T> {
    private int code;
    private T data;
    private int arg;

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public MessageEvent(int code, T data, int arg) {
        this.code = code;
        this.data = data;
        this.arg = arg;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getArg() {
        return arg;
    }

    /**
     * A sticky event is handled once: it is taken off the bus.
     */
    public void consume() {
        EventBus.getDefault().removeStickyEvent(this);
    }
}
