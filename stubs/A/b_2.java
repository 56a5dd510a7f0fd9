// Stand-in for AndroidX core's font request holder: the callback a typeface goes to.
package A;

public final class b_2 {

    public final Object b;

    public b_2(Object callback) {
        this.b = callback;
    }
}
