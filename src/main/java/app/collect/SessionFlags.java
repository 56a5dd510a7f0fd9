/*
 * Builds session measurement flags at class load from one BooleanFlagBuilder bound to the
 * FlagUriProvider URI. Only the background-engagement fix flag, defaulting to false, is kept in a
 * field.
 */
package app.collect;

import android.net.Uri;
import app.camera.workaround.BooleanFlagBuilder;

public final class SessionFlags implements SessionFlagsApi {
    public static final BooleanFlag BACKGROUND_FIX_FLAG;

    static {
        Uri uri = FlagUriProvider.getUri();
        BooleanFlagBuilder factory = new BooleanFlagBuilder(uri, true, true);
        BACKGROUND_FIX_FLAG = factory.createBooleanFlag("measurement.client.sessions.enable_fix_background_engagement", false);
        factory.createBooleanFlag("measurement.client.sessions.enable_pause_engagement_in_background", true);
        factory.createLongFlag(0L, "measurement.id.client.sessions.enable_fix_background_engagement");
    }
}
