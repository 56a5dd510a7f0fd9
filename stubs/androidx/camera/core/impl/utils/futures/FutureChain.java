// Stand-in for CameraX's FutureChain: the future it hands out and the completer behind it.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

public class FutureChain {

    public final CallbackToFutureAdapter.Completer mCompleter = new CallbackToFutureAdapter.Completer();
    public final ListenableFuture<Object> mDelegate = this.mCompleter.ownFuture;

    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.mDelegate.cancel(mayInterruptIfRunning);
    }
}
