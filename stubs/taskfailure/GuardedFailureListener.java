// Stand-in for that Tasks library's failure listener entry: a lock and the listener.
package taskfailure;

public final class GuardedFailureListener {

    public final Object lock = new Object();
    public final FailureListener listener;

    public GuardedFailureListener(FailureListener listener) {
        this.listener = listener;
    }
}
