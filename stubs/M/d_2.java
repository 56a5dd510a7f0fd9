// Stand-in for CameraX's FutureChain: the future it hands out and the completer behind it.
package M;

import com.google.common.util.concurrent.ListenableFuture;

public class d_2 {

    public final a0.i_2 b = new a0.i_2();
    public final ListenableFuture<Object> a = this.b.a;

    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.a.cancel(mayInterruptIfRunning);
    }
}
