// Stand-in for the continuation that ignores a task's result.
package taskutil;

import C3.a_2;
import com.google.android.gms.tasks.Task;

public final class IgnoreResult implements a_2 {
    public static final IgnoreResult INSTANCE = new IgnoreResult();

    private IgnoreResult() {
    }

    @Override
    public Object j(Task task) {
        return null;
    }
}
