// Stand-in for CameraX's ChainingListenableFuture: the input future it waits on.
package M;

import com.google.common.util.concurrent.ListenableFuture;

public final class b_2 extends d_2 {

    public ListenableFuture<?> g;

    public b_2(ListenableFuture<?> input) {
        this.g = input;
    }
}
