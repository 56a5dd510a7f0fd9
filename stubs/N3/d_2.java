// Stand-in for Play Core Tasks' failure listener entry: a lock and the listener.
package N3;

public final class d_2 {

    public final Object lock = new Object();
    public final a_2 listener;

    public d_2(a_2 listener) {
        this.listener = listener;
    }
}
