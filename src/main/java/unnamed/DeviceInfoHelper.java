/*
 * Holds one lazily created, process-wide device UUID. On first use it is read from private
 * preferences, or derived from ANDROID_ID and saved, so later runs return the same id.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id of this device: made once from ANDROID_ID (a random UUID if there is none) and kept
 * in preferences.
 */
public class DeviceInfoHelper {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DeviceInfoHelper instance;
    private final UUID uuid;

    private DeviceInfoHelper(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            // A stored id is used as is, so the id stays the same even if ANDROID_ID changes
            // later.
            uuid = UUID.fromString(id);
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always gives the same
            // UUID. An empty or missing ANDROID_ID falls back to a random UUID, which is kept only
            // because it is saved.
            uuid = TextUtils.isEmpty(androidId) ? UUID.randomUUID()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            // apply() writes asynchronously; the id in memory is already set either way.
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
        }
    }

    public static DeviceInfoHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceInfoHelper.class) {
                if (instance == null) {
                    // The context is used only on this first call; contexts passed on later calls
                    // are ignored.
                    instance = new DeviceInfoHelper(context);
                }
            }
        }
        return instance;
    }

    public UUID getDeviceId() {
        return uuid;
    }
}
