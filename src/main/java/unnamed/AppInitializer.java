package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Sets up the utility library the app uses for its activity stack, preferences and toasts.
 */
public class AppInitializer {

    public static void init(Application application) {
        Utils.init(application);
    }
}
