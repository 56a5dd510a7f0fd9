// Stand-in for CameraX's FutureChain: the future it hands out and the completer behind it.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public class FutureChain {

    public final a0.i_2 mCompleter = new a0.i_2();
    public final ListenableFuture<Object> mDelegate = this.mCompleter.a;

    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.mDelegate.cancel(mayInterruptIfRunning);
    }
}
