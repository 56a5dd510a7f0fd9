// Stand-in for the measurement SDK's query flags.
package collect;

public final class BooleanSettingsValues {

    public static final Flag booleanFlag14 = new Flag(Boolean.FALSE);

    private BooleanSettingsValues() {
    }
}
