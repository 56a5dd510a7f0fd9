package app.collect;

import android.net.Uri;

/** Hands the measurement flags' URI to the flag builders. */
public final class FlagUriProvider {

    private FlagUriProvider() {
    }

    public static Uri getUri() {
        return FlagUris.URI;
    }
}
