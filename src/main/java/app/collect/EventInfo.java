/*
 * Protocol-buffer-style message with a string value and a millisecond timestamp, registering a
 * shared default instance at class load. dynamicMethod answers the runtime by code: 1 gives 1, 3
 * the field layout, 4 a new message, 5 a DefaultInstanceBuilder and 6 the default instance; other
 * codes throw NullPointerException.
 */
package app.collect;

public final class EventInfo extends ProtoMessageBase {
    private static final EventInfo DEFAULT_INSTANCE;
    private String value_ = "";
    private int bitField0_;
    private long timestampMillis_;

    static {
        EventInfo defaultInstance = new EventInfo();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(EventInfo.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int code) {
        switch (code - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new EventInfo();
            }
            case 4: {
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }
}
