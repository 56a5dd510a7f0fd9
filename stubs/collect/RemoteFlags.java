// Stand-in for the measurement SDK's remote flags.
package collect;

public final class RemoteFlags {

    public static final Flag booleanFlag22 = new Flag(Boolean.FALSE);

    private RemoteFlags() {
    }
}
