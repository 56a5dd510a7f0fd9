// Stand-in for freeRASP's Pigeon reply callback: takes the call's result and keeps it.
package replies;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplyHandler implements Function1<Object, Unit> {

    public final int kind;

    public Object result;

    public ReplyHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        this.result = result;
        return Unit.INSTANCE;
    }
}
