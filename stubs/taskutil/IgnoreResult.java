// Stand-in for the continuation that ignores a task's result.
package taskutil;

import C3.a_2;
import C3.i_2;

public final class IgnoreResult implements a_2 {
    public static final IgnoreResult INSTANCE = new IgnoreResult();

    private IgnoreResult() {
    }

    @Override
    public Object j(i_2 task) {
        return null;
    }
}
