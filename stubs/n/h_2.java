// Stand-in for AppCompat's MenuBuilder: its callback.
package n;

public final class h_2 {

    public O1.a_2 e;
}
