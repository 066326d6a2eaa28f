package unnamed;

import com.live.jk.App;

/**
 * Shows a message as a short toast on the application context.
 */
public class MessageToaster {

    public static void showShort(String message) {
        ToastUtil.showToast(App.getAppContext(), message);
    }

    public static void showInfo(String message) {
        showShort(message);
    }

    public static void showError(String message) {
        showShort(message);
    }
}
