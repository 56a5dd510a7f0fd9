// Stand-in for the continuation that ignores a task's result.
package taskutil;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class IgnoreResult implements Continuation {
    public static final IgnoreResult INSTANCE = new IgnoreResult();

    private IgnoreResult() {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
