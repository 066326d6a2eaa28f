package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.live.jk.App;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;

/**
 * State the multi-player room keeps outside itself, and the network check before a reconnect.
 */
public class RoomStateHelper {

    /**
     * Clears what the room stored on entering: the return flag and the saved room id.
     */
    public static void clearState() {
        MultiPlayerAudioLiveActivity.returnMulti = false;
        PreferenceStore.removeKeySync(App.getAppContext(), "audio_room_id");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
