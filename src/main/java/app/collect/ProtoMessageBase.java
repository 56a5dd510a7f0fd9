package app.collect;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The schema-free base of the measurement messages. Each message answers the method codes of
 * {@link #dynamicMethod(int)}: 1 memoized is-initialized, 3 message info, 4 new instance, 5 new builder,
 * 6 default instance.
 */
public abstract class ProtoMessageBase extends ProtoMessage {

    private static final Map<Class<?>, ProtoMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int code);

    public static void registerDefaultInstance(Class<?> type, ProtoMessageBase defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }

    /** The default instance the message class registered, initialising the class first. */
    public static ProtoMessageBase getDefaultInstance(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return DEFAULT_INSTANCES.get(type);
    }

    public final Object createBuilder() {
        return dynamicMethod(5);
    }

    /**
     * The message infos here carry blank info strings, so they declare no field: a message writes only
     * its unknown fields, and it keeps none.
     */
    public int getSerializedSize() {
        return 0;
    }
}
