// Stand-in for GMS Tasks' continueWith listener: the continuation and the task it completes.
package C3;

import com.google.android.gms.tasks.Task;

public final class n_2 {

    public final a_2 continuation;
    public final Task completionSource;

    public n_2(a_2 continuation, Task completionSource) {
        this.continuation = continuation;
        this.completionSource = completionSource;
    }
}
