/*
 * Protobuf-lite style message with two enum-like fields stored as raw numbers. dynamicMethod
 * serves the schema, new instances, a builder or the default by code, and both getters map through
 * EnumUtils.forNumber, turning a 0 result into 1.
 */
package app.collect;

import app.codec.EnumUtils;

public final class TwoEnumMessage extends ProtoMessageBase {
    private static final TwoEnumMessage DEFAULT_INSTANCE;
    private int bitField;
    private int primaryType;
    private int secondaryType;

    @Override
    public final Object dynamicMethod(int code) {
        // Code 1 returns the byte 1, 3 the schema, 4 a new instance, 5 a builder and 6 the
        // default; 0, 2 and other codes throw a NullPointerException.
        int tmp = code - 1;
        if (code == 0) {
            throw null;
        } else if (tmp != 0) {
            if (tmp == 2) {
                // Both enum entries reference PRIMARY_TYPE_VERIFIER, so the two fields share one
                // verifier.
                return new RawMessageInfo(
                  DEFAULT_INSTANCE,
                  "",
                  new Object[] { "",
                                 "",
                                 EnumRangeVerifier.PRIMARY_TYPE_VERIFIER,
                                 "",
                                 EnumRangeVerifier.PRIMARY_TYPE_VERIFIER });
            }
            if (tmp == 3) {
                return new TwoEnumMessage();
            }
            if (tmp == 4) {
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            }
            if (tmp != 5) {
                throw null;
            }
            return DEFAULT_INSTANCE;
        } else {
            return (byte)
            1;
        }
    }

    public final int getPrimaryType() {
        int enumValue = EnumUtils.forNumber(this.primaryType);
        if (enumValue == 0) {
            enumValue = 1;
        }
        return enumValue;
    }

    public final int getSecondaryType() {
        int enumValue = EnumUtils.forNumber(this.secondaryType);
        if (enumValue == 0) {
            enumValue = 1;
        }
        return enumValue;
    }

    static {
        // The default is registered during class initialization, before any instance exists to
        // call dynamicMethod.
        TwoEnumMessage defaultInstance = new TwoEnumMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(TwoEnumMessage.class, defaultInstance);
    }

    public TwoEnumMessage() {
    }
}
