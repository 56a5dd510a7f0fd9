package app.collect;

import app.codec.EnumUtils;
import com.google.protobuf.Internal;

/** The enum verifiers of the measurement messages' enum fields, one per enum. */
public final class ProtoFieldTypes implements Internal.EnumVerifier {
    public static final ProtoFieldTypes KIND_VERIFIER = new ProtoFieldTypes(5);
    public static final ProtoFieldTypes PRIMARY_TYPE_VERIFIER = new ProtoFieldTypes(0);
    public static final ProtoFieldTypes SECONDARY_TYPE_VERIFIER = new ProtoFieldTypes(3);
    public static final ProtoFieldTypes TERTIARY_TYPE_VERIFIER = new ProtoFieldTypes(3);

    /** How many numbers from 0 the enum holds; 0 for the enum that {@link EnumUtils} knows. */
    private final int count;

    private ProtoFieldTypes(int count) {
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
