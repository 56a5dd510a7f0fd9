/*
 * Obtains the process-wide FlagStore once at class load, creating it in FlagStoreHolder if none is
 * stored there yet.
 */
package app.collect;

import android.net.Uri;
import store.FlagStore;

public abstract class FlagsHolder {
    public static final FlagStore sharedFlags;

    static {
        // Reading the URI makes sure its holder class is initialized first.
        Uri uri = FlagUris.URI;
        Class<FlagStoreHolder> lock = FlagStoreHolder.class;
        FlagStore flagStore;
        // Holding the FlagStoreHolder class lock makes the null check and the assignment atomic
        // against other code that synchronizes on that class, so concurrent loaders read the same
        // store.
        synchronized (lock) {
            if (FlagStoreHolder.store == null) {
                FlagStore created = new FlagStore();
                synchronized (lock) {
                    if (FlagStoreHolder.store != null) {
                        throw new IllegalStateException("init() already called");
                    }
                    FlagStoreHolder.store = created;
                }
            }
            flagStore = FlagStoreHolder.store;
        }
        sharedFlags = flagStore;
    }
}
