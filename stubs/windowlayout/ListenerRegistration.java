// Stand-in for AndroidX window's consumer subscription: removes the consumer it added.
package windowlayout;

import java.lang.reflect.Method;

public final class ListenerRegistration {

    private final Method removeMethod;

    private final Object handle;

    private final Object consumer;

    public ListenerRegistration(Method removeMethod, Object handle, Object consumer) {
        this.removeMethod = removeMethod;
        this.handle = handle;
        this.consumer = consumer;
    }

    public void dispose() throws ReflectiveOperationException {
        removeMethod.invoke(handle, consumer);
    }
}
