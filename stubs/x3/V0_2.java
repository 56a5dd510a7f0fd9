// Stand-in for GMS measurement's service client: the service interface and what it was asked.
package x3;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class V0_2 {

    public final Object b;
    public x_2 e;

    /** What the client did, in order. */
    public final List<Object> a = new ArrayList<>();

    public V0_2(b0_2 measurement) {
        this.b = measurement;
    }

    /** Registers the component. */
    public void t() {
    }

    /** Disconnects from the service. */
    public void z() {
        this.e = null;
        this.a.add("disconnect");
    }

    /** Connects again, choosing the service. */
    public void x() {
        this.a.add("connect");
    }

    /** A call went through: the service is in use. */
    public void E() {
        this.a.add("sent");
    }

    /** The service went away. */
    public void C(ComponentName name) {
        this.e = null;
        this.a.add(name);
    }

    /** Resets the data the service holds. */
    public void v(AtomicReference<String> result) {
        this.a.add("reset");
    }

    /** Sets the default event parameters. */
    public void w(Object parameters) {
        this.a.add(parameters);
    }
}
