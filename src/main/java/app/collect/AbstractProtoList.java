package app.collect;

import java.util.AbstractList;

/** A repeated field that refuses changes once it is frozen. */
public abstract class AbstractProtoList extends AbstractList implements ProtoList {
    boolean isMutable = true;

    protected final void ensureIsMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
