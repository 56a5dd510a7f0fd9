// Stand-in for GMS Tasks' TaskCompletionSource.
package C3;

public class j_2 {

    public final r_2 a = new r_2();

    /** setResult */
    public void b(Object result) {
        this.a.r(result);
    }
}
