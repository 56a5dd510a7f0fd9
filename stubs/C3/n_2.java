// Stand-in for GMS Tasks' continueWith listener: the continuation and the task it completes.
package C3;

public final class n_2 {

    public final a_2 c;
    public final r_2 d;

    public n_2(a_2 continuation, r_2 result) {
        this.c = continuation;
        this.d = result;
    }
}
