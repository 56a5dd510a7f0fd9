// Stand-in for ML Kit's Cleaner reference: its set and its cleanup action.
package v5;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class k extends PhantomReference<Object> {

    public final Set<k> a;
    public final Runnable b;

    public k(Object referent, ReferenceQueue<Object> queue, Set<k> set, Runnable cleanup) {
        super(referent, queue);
        this.a = set;
        this.b = cleanup;
        set.add(this);
    }
}
