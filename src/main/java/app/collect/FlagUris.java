package app.collect;

import android.net.Uri;

/** The measurement flags' URI; empty, as no flag service reads it here. */
public final class FlagUris {
    public static final Uri URI = Uri.EMPTY;

    private FlagUris() {
    }
}
