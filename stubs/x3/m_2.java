// Stand-in for GMS measurement's state component.
package x3;

public final class m_2 {

    public final Object b;

    public m_2(b0_2 measurement) {
        this.b = measurement;
    }

    /** Registers the component. */
    public void u() {
    }
}
