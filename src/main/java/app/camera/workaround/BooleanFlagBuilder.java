package app.camera.workaround;

import android.net.Uri;
import app.collect.BooleanFlag;

/** Makes the measurement flags under one flag URI; with no flag service here a flag keeps its default. */
public final class BooleanFlagBuilder {
    /** The URI and the two options address the flag service, which is absent here. */
    public BooleanFlagBuilder(Uri uri, boolean first, boolean second) {
    }

    public BooleanFlag createFlag(String name, boolean defaultValue) {
        return new BooleanFlag(name, defaultValue);
    }

    public BooleanFlag createBooleanFlag(String name, boolean defaultValue) {
        return createFlag(name, defaultValue);
    }

    public BooleanFlag createLongFlag(long defaultValue, String name) {
        return new BooleanFlag(name, defaultValue);
    }
}
