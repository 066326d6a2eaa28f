/*
 * Shows short, centred toasts through one shared Toast built from the application context, and
 * forwards logInfo and logError to MessageToaster. An empty message or a null context shows
 * nothing, and any exception raised while showing is swallowed.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * One Toast is shared across calls. The text is replaced only when the message differs from
 * lastMessage.
 */
public class ToastUtil {

    protected static Toast toast;
    private static long lastShowTime;
    private static String lastMessage;
    private static long currentTime;

    public static void logInfo(String message){
        MessageToaster.showInfo(message);
    }

    public static void logError(String message){
        MessageToaster.showError(message);
    }

    public static void showToast(Context context, String message) {
        try {
            if (!TextUtils.isEmpty(message) && context != null) {
                if (toast == null) {
                    // The application context keeps the shared Toast from holding on to an
                    // activity.
                    toast = Toast.makeText(context.getApplicationContext(), message,  Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0,0);
                    toast.show();
                    lastShowTime = System.currentTimeMillis();
                } else {
                    currentTime = System.currentTimeMillis();
                    // A repeat of the last message is shown again, without resetting its text,
                    // when the time since lastShowTime is positive.
                    if (message.equals(lastMessage)) {
                        if (currentTime - lastShowTime > 0) {
                            toast.show();
                        }
                    } else {
                        lastMessage = message;
                        toast.setText(message);
                        toast.show();
                    }
                }
            }
            lastShowTime = currentTime;
        } catch (Exception e) {

        }
    }

}
