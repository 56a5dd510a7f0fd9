package app.collect;

public final class EventInfo extends ProtoMessageBase {
    private static final EventInfo DEFAULT_INSTANCE;
    private String value_ = "";
    private int bitField0_;
    private long timestampMillis_;

    static {
        EventInfo x = new EventInfo();
        DEFAULT_INSTANCE = x;
        ProtoMessageBase.registerDefaultInstance(EventInfo.class, x);
    }

    @Override
    public final Object dynamicMethod(int n) {
        switch (n - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objectArray = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objectArray);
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
