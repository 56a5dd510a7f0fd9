// Stand-in for GMS Tasks' continueWith listener: the continuation and the task it completes.
package C3;

public final class n_2 {

    public final a_2 continuation;
    public final r_2 completionSource;

    public n_2(a_2 continuation, r_2 completionSource) {
        this.continuation = continuation;
        this.completionSource = completionSource;
    }
}
