/*
 * Protobuf-lite style message with a list, title and description strings, an enabled flag, a ratio
 * and an enum-like kind, whose presence bits sit in bitField. dynamicMethod is the single entry
 * that hands out the schema, new instances, a builder or the shared default, chosen by an integer
 * code, while the getters read the stored fields.
 */
package app.collect;

import java.util.List;

public final class ConfigMessage extends ProtoMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private String description;
    private boolean enabled;
    private ProtoList items;
    private int kind;
    private double ratio;
    private String title;

    @Override
    public final Object dynamicMethod(int code) {
        // Codes are shifted by one: 1 yields the byte 1, 3 the schema info, 4 a new message, 5 a
        // builder over the default and 6 the default itself; 0, 2 and any other code throw a
        // NullPointerException through throw null.
        int tmp = code - 1;
        if (code == 0) {
            throw null;
        } else if (tmp != 0) {
            if (tmp == 2) {
                // The schema couples the default instance with an encoded description and the
                // objects it references, including the kind verifier and this class.
                return new RawMessageInfo(
                  DEFAULT_INSTANCE,
                  "",
                  new Object[] { "",
                                 "",
                                 EnumRangeVerifier.KIND_VERIFIER,
                                 "",
                                 ConfigMessage.class,
                                 "",
                                 "",
                                 "",
                                 "" });
            }
            if (tmp == 3) {
                return new ConfigMessage();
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

    public final List getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean hasTitle() {
        // Presence is read from separate bits, 4 for title, 8 for description and 16 for ratio,
        // not from the field values.
        return (this.bitField & 4) != 0;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean hasDescription() {
        return (this.bitField & 8) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean hasRatio() {
        return (this.bitField & 16) != 0;
    }

    public final double getRatio() {
        return this.ratio;
    }

    public final int getKind() {
        int enumValue;
        // Stored numbers 0 to 4 map to 1 to 5, so stored 2 returns 3, while stored 7 lands in
        // default as 0.
        switch (this.kind) {
            case 0:
                enumValue = 1;
                break;
            case 1:
                enumValue = 2;
                break;
            case 2:
                enumValue = 3;
                break;
            case 3:
                enumValue = 4;
                break;
            case 4:
                enumValue = 5;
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
        // Building and registering the default during class initialization puts it in place before
        // any instance can call dynamicMethod.
        ConfigMessage defaultInstance = new ConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
    }

    public ConfigMessage() {
        // A fresh message starts with the shared empty list and empty strings, so its getters
        // return empty values rather than null.
        this.items = ProtoArrayList.EMPTY;
        this.title = "";
        this.description = "";
    }
}
