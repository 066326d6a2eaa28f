/*
 * Creates a new IdentifierManager for the given context on every call.
 */
package unnamed;

import android.content.Context;

public final class ClientFactory {
    public static IdentifierManager create(Context context) {
        return new IdentifierManager(context);
    }
}
