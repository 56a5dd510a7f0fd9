package app.dispatch2;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/** The files recorded so far, and whether the collection is complete. */
public final class FileCollector {
    public final HashSet files = new HashSet<>();
    public final AtomicBoolean complete = new AtomicBoolean();
}
