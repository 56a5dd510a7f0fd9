// Stand-in for a Talsec module's start lambda: starts the module with the context.
package O1;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class L0_2 implements Function0<Object> {

    private final M0_2 a;
    private final Context b;

    public L0_2(M0_2 module, Context context, int kind) {
        this.a = module;
        this.b = context;
    }

    @Override
    public Object invoke() {
        this.a.a(this.b);
        return this.b;
    }
}
