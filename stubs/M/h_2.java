// CameraX's Futures.getDone under the renamed name; hands on to Guava.
package M;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public final class h_2 {

    private h_2() {
    }

    public static Object b(ListenableFuture<?> future) throws ExecutionException {
        return Futures.getDone(future);
    }
}
