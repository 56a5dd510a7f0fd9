// Stand-in for GMS measurement's local store: counts the resets of its data.
package x3;

public final class E_2 {

    public final Object b;
    public int a;

    public E_2(b0_2 measurement) {
        this.b = measurement;
    }

    /** Registers the component. */
    public void t() {
    }

    /** Resets the analytics data. */
    public void v() {
        this.a++;
    }
}
