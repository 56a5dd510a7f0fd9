// Stand-in for Play Core Tasks' failure listener entry: a lock and the listener.
package N3;

public final class d_2 {

    public final Object c = new Object();
    public final a_2 d;

    public d_2(a_2 listener) {
        this.d = listener;
    }
}
