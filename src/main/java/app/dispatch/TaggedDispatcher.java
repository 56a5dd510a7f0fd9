package app.dispatch;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * A lambda told apart by kind. Kind 12 starts a session's context module with the context; kind 2
 * is the completion listener MultiRoleAdapter.create adds to its source and hands back the adapter.
 */
public final class TaggedDispatcher implements Function0<Object>, Runnable {

    private final int kind;
    private final Object first;
    private final Object second;

    public TaggedDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        if (kind == 12) {
            ((O1.M0_2) this.first).a((Context) this.second);
            return this.second;
        }
        return this.first;
    }

    @Override
    public void run() {
        invoke();
    }
}
