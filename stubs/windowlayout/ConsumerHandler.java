// Stand-in for AndroidX window's consumer proxy handler: passes each accepted value of the type to the callback.
package windowlayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class ConsumerHandler implements InvocationHandler {

    private final KClass type;

    private final Function1 callback;

    public ConsumerHandler(KClass type, Function1 callback) {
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
            // Hash and text come from the proxy and the type here, while AndroidX window answers
            // with the callback's hashCode and toString.
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "Consumer proxy for " + type;
            default:
                throw new UnsupportedOperationException("Unexpected method call " + method);
        }
    }
}
