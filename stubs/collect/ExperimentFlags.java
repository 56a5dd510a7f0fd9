// Stand-in for the measurement SDK's experiment flags.
package collect;

public final class ExperimentFlags {

    public static final Flag booleanFlag23 = new Flag(Boolean.FALSE);

    private ExperimentFlags() {
    }
}
