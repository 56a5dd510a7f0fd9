// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Completer: completes the future it hands out.
package a0;

import com.google.common.util.concurrent.SettableFuture;

public final class i_2 {

    public final SettableFuture<Object> a = SettableFuture.create();

    /** set */
    public boolean b(Object value) {
        return this.a.set(value);
    }

    /** setException */
    public boolean d(Throwable failure) {
        return this.a.setException(failure);
    }
}
