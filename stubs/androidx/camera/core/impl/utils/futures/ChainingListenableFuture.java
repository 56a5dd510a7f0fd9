// Stand-in for CameraX's ChainingListenableFuture: the output future it waits on.
package androidx.camera.core.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class ChainingListenableFuture extends FutureChain {

    public ListenableFuture<?> mOutputFuture;

    public ChainingListenableFuture(ListenableFuture<?> outputFuture) {
        this.mOutputFuture = outputFuture;
    }
}
