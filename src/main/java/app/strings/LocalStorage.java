package app.strings;

import android.content.Context;

/** A session's local storage: the application context it reads from. */
public final class LocalStorage implements StorageReader {
    public static final Factory FACTORY = new Factory();

    public final Context context;

    public LocalStorage(Context context) {
        this.context = context;
    }

    /** Makes the storage of a context. */
    public static final class Factory {
        public LocalStorage from(Context context) {
            return new LocalStorage(context.getApplicationContext());
        }
    }
}
