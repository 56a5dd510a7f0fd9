// Stand-in for a merged lambda class; kind 12 starts a Talsec context module with the context.
package A4;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class TaggedDispatcher implements Function0<Object> {

    private final int kind;
    private final Object a;
    private final Object b;

    public TaggedDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.a = first;
        this.b = second;
    }

    @Override
    public Object invoke() {
        ((O1.M0_2) this.a).a((Context) this.b);
        return this.b;
    }
}
