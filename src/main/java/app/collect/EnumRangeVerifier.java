package app.collect;

import app.codec.EnumUtils;
import com.google.protobuf.Internal;

/** The enum verifiers of the measurement messages' enum fields, one per enum. */
public final class EnumRangeVerifier implements Internal.EnumVerifier {
    public static final EnumRangeVerifier KIND_VERIFIER = new EnumRangeVerifier(5);
    public static final EnumRangeVerifier PRIMARY_TYPE_VERIFIER = new EnumRangeVerifier(0);
    public static final EnumRangeVerifier SECONDARY_TYPE_VERIFIER = new EnumRangeVerifier(3);
    public static final EnumRangeVerifier TERTIARY_TYPE_VERIFIER = new EnumRangeVerifier(3);

    /** How many numbers from 0 the enum holds; 0 for the enum that {@link EnumUtils} knows. */
    private final int count;

    private EnumRangeVerifier(int count) {
        this.count = count;
    }

    @Override
    public boolean isInRange(int number) {
        if (this.count == 0) {
            return EnumUtils.forNumber(number) != 0;
        }
        return number >= 0 && number < this.count;
    }
}
