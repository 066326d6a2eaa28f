package unnamed;

import android.app.Application;

import com.live.jk.im.ImManager;
import com.live.jk.manager.user.UserManager;

/**
 * Starts the IM SDK at launch for a user whose IM app id is already stored; otherwise the first
 * IM login does it.
 */
public class ThirdPartyInitializer {

    public static void init(Application application) {
        int imAppId = UserManager.getInstance().getImAppId();
        if (imAppId != 0) {
            ImManager.getInstance().init(imAppId);
        }
    }
}
