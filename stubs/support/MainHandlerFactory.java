// Stand-in for AndroidX HandlerCompat.createAsync: a handler on the given looper.
package support;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerFactory {

    private MainHandlerFactory() {
    }

    public static Handler create(Looper looper) {
        return new Handler(looper);
    }
}
