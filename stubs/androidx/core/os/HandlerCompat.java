// Stand-in for AndroidX HandlerCompat: createAsync gives a (plain) handler on the given looper.
package androidx.core.os;

import android.os.Handler;
import android.os.Looper;

public final class HandlerCompat {

    private HandlerCompat() {
    }

    public static Handler createAsync(Looper looper) {
        return new Handler(looper);
    }
}
