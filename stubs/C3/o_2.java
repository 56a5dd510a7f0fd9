// Stand-in for GMS Tasks' completion listeners (OnComplete, OnSuccess): a lock and the listener.
package C3;

public final class o_2 {

    public final Object lock = new Object();
    public final Object listener;

    public o_2(Object listener) {
        this.listener = listener;
    }
}
