/*
 * Creates one boolean flag under its named key when the class loads, through a builder bound to
 * the flag URI.
 */
package app.collect;

import app.camera.workaround.BooleanFlagBuilder;

public final class FixParamsFlags implements FlagsProvider {
    public static final BooleanFlag fixParamsLogcatSpam;

    static {
        fixParamsLogcatSpam = new BooleanFlagBuilder(FlagUriProvider.getUri(), true, true).createFlag(
            "measurement.fix_params_logcat_spam", true);
    }
}
