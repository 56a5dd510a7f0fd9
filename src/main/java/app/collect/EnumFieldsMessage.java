/*
 * Protobuf-lite style message holding three enum-like fields stored as raw numbers, plus a
 * presence bitField. dynamicMethod hands out the schema, new instances, a builder or the
 * registered default by code, and each getter turns its stored number into a 1-based value,
 * replacing anything unmapped with 1.
 */
package app.collect;

import app.codec.EnumUtils;

public final class EnumFieldsMessage extends ProtoMessageBase {
    private static final EnumFieldsMessage DEFAULT_INSTANCE;
    private int bitField;
    private int primaryType;
    private int secondaryType;
    private int tertiaryType;

    @Override
    public final Object dynamicMethod(int code) {
        // Code 1 gives the byte 1, 3 the schema, 4 a new instance, 5 a builder and 6 the default;
        // 0, 2 and other codes throw a NullPointerException.
        int tmp = code - 1;
        if (code == 0) {
            throw null;
        } else if (tmp != 0) {
            if (tmp == 2) {
                // The three verifier entries appear in the array as primary, secondary, then
                // tertiary.
                return new RawMessageInfo(
                  DEFAULT_INSTANCE,
                  "",
                  new Object[] { "",
                                 "",
                                 EnumRangeVerifier.PRIMARY_TYPE_VERIFIER,
                                 "",
                                 EnumRangeVerifier.SECONDARY_TYPE_VERIFIER,
                                 "",
                                 EnumRangeVerifier.TERTIARY_TYPE_VERIFIER });
            }
            if (tmp == 3) {
                return new EnumFieldsMessage();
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
        // Mapping goes through EnumUtils.forNumber rather than a local switch, and a 0 result is
        // replaced by 1.
        int enumValue = EnumUtils.forNumber(this.primaryType);
        if (enumValue == 0) {
            enumValue = 1;
        }
        return enumValue;
    }

    public final int getSecondaryType() {
        int enumValue;
        // Stored 0 to 2 map to 1 to 3, so stored 1 returns 2, while stored 5 lands in default as
        // 0.
        switch (this.secondaryType) {
            case 0:
                enumValue = 1;
                break;
            case 1:
                enumValue = 2;
                break;
            case 2:
                enumValue = 3;
                break;
            default:
                enumValue = 0;
                break;
        }
        // Unrecognized values fall back to 1.
        if (enumValue == 0) {
            enumValue = 1;
        }
        return enumValue;
    }

    public final int getTertiaryType() {
        int enumValue;
        // Same table as secondaryType: stored 0 returns 1, stored 2 returns 3, and anything else
        // ends up as 1.
        switch (this.tertiaryType) {
            case 0:
                enumValue = 1;
                break;
            case 1:
                enumValue = 2;
                break;
            case 2:
                enumValue = 3;
                break;
            default:
                enumValue = 0;
                break;
        }
        // Unrecognized values fall back to 1.
        if (enumValue == 0) {
            enumValue = 1;
        }
        return enumValue;
    }

    static {
        // Created and registered at class load so that codes 5 and 6 of dynamicMethod have a
        // default to wrap or return.
        EnumFieldsMessage defaultInstance = new EnumFieldsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(EnumFieldsMessage.class, defaultInstance);
    }

    public EnumFieldsMessage() {}
}
