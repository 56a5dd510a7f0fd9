/*
 * Gives the event list's element message its method hooks: the static block makes and registers
 * the one default instance, and dynamicMethod answers each method code from it.
 */
package app.collect;

/** The element message of {@link EventBundle}'s event list. */
public final class EventEntry extends ProtoMessageBase {
    private static final EventEntry DEFAULT_INSTANCE;

    static {
        EventEntry defaultInstance = new EventEntry();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(EventEntry.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int code) {
        // Code minus one picks the case, so code 5 lands on case 4 and gives a builder; code 2 or
        // any unlisted code reaches throw null, a NullPointerException.
        switch (code - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EventEntry();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }
}
