/*
 * Content observer that, on any change notification, tells its IdentifierClient which id type and
 * key changed; with a null client it only logs an error.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {

    private IdentifierClient client;
    private int idType;
    private String key;

    public IdentifierObserver(IdentifierClient client, int idType, String key) {
        // A null Handler means onChange is not posted to a Looper but runs on the notifying
        // thread.
        super(null);
        this.client = client;
        this.idType = idType;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.onIdentifierChanged(idType, key);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }

}
