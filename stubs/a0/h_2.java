// AndroidX concurrent's future helpers under the renamed name; hands on to Guava.
package a0;

import com.google.common.util.concurrent.Uninterruptibles;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class h_2 {

    private h_2() {
    }

    /** getUninterruptibly */
    public static Object g(Future<?> future) throws ExecutionException {
        return Uninterruptibles.getUninterruptibly(future);
    }
}
