package app.codec;

import java.util.concurrent.Future;

/** A future whose completion callers may check before reading it. */
public interface Y_2<V> extends Future<V> {
}
