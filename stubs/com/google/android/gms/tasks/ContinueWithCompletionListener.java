// Stand-in for GMS Tasks' continueWith listener: the continuation and the task it completes.
package com.google.android.gms.tasks;

public final class ContinueWithCompletionListener {

    public final Continuation continuation;
    public final Task completionSource;

    public ContinueWithCompletionListener(Continuation continuation, Task completionSource) {
        this.continuation = continuation;
        this.completionSource = completionSource;
    }
}
