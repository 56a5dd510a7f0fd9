// Stand-in for a merged lambda class: a session-state update (Play Core) or a log-event supplier (ML Kit).
package A4;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class e_2 implements Callable<Object> {

    private final Object a;
    private final Object b;
    private final boolean supplier;

    public e_2(Object first, Object second, int kind) {
        this.a = first;
        this.b = second;
        this.supplier = false;
    }

    public e_2(Object value, int kind) {
        this.a = value;
        this.b = null;
        this.supplier = true;
    }

    @Override
    public Object call() {
        if (this.supplier) {
            return this.a;
        }
        return ((E3.H_2) this.a).c((Bundle) this.b);
    }
}
