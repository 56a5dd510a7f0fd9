// Stand-in for the measurement SDK's upload flags.
package collect;

public final class UploadFlags {

    public static final Flag booleanFlag24 = new Flag(Boolean.FALSE);

    private UploadFlags() {
    }
}
