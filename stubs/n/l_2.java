// Stand-in for AppCompat's menu popup: whether it shows.
package n;

public class l_2 {

    protected boolean a;

    /** isShowing */
    public boolean b() {
        return this.a;
    }
}
