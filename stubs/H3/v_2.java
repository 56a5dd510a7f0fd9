// Stand-in for Play Core's lazy provider: hands out what it was given.
package H3;

public final class v_2 {

    private final Object a;

    public v_2(Object value) {
        this.a = value;
    }

    public Object b_4() {
        return this.a;
    }
}
