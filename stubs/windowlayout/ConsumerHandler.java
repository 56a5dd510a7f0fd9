// Stand-in for AndroidX window's consumer proxy handler: passes each accepted value of the type to the callback.
package windowlayout;

import callbacks.ConsumerCallback;
import intrinsics.TypeRef;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ConsumerHandler implements InvocationHandler {

    private final TypeRef type;

    private final ConsumerCallback callback;

    public ConsumerHandler(TypeRef type, ConsumerCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                if (args != null && args.length == 1 && type.isInstance(args[0])) {
                    callback.invoke(args[0]);
                }
                return null;
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "Consumer proxy for " + type;
            default:
                throw new UnsupportedOperationException("Unexpected method call " + method);
        }
    }
}
