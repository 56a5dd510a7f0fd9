package app.collect;

import android.net.Uri;

/** The content URI of the measurement flags. */
public final class FlagUris {
    public static final Uri URI = Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement");

    private FlagUris() {
    }
}
