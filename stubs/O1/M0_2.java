// Stand-in for a Talsec session module: keeps its lazy start value and the contexts it was started with.
package O1;

import java.util.ArrayList;
import java.util.List;

public class M0_2 {

    public Object l;

    /** What the module was handed, in order. */
    public final List<Object> a = new ArrayList<>();

    public void D(Object value) {
        this.a.add(value);
    }

    public void F(Object context) {
        this.a.add(context);
    }

    public void E(Object context) {
        this.a.add(context);
    }

    public void a(Object context) {
        this.a.add(context);
    }

    public void I(Object context) {
        this.a.add(context);
    }
}
