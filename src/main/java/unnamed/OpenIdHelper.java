/*
 * Static helper that must be initialised once: init stores the provider's support result in
 * SdkState, and the other calls throw RuntimeException until that has happened.
 */
package unnamed;

import android.content.Context;

public class OpenIdHelper {
    public static void init(Context application) {
        SdkState.client = OpenIdProvider.Holder.INSTANCE.isSupported(application.getApplicationContext());
        SdkState.initialized = true;
    }

    public static boolean isInitialized() {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        // Returns the support result stored by init, not the initialised flag, which only guards
        // this call.
        return SdkState.client;
    }

    public static String getOuid(Context context) {
        if (!SdkState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return OpenIdProvider.Holder.INSTANCE.getId(context.getApplicationContext(), "OUID");
    }
}
