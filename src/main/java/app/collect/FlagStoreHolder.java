package app.collect;

import store.FlagStore;

/** Holds the one flag store that {@link FlagsHolder} creates. */
public final class FlagStoreHolder {
    public static FlagStore store;

    private FlagStoreHolder() {
    }
}
