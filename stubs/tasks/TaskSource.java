// Stand-in for GMS TaskCompletionSource (renamed tasks.TaskSource): C3.j_2 under its other renamed name, over a tasks.Task.
package tasks;

import C3.j_2;
import com.google.android.gms.tasks.Task;

public class TaskSource extends j_2 {
    public final Task task;

    public TaskSource() {
        this(new Task());
    }

    private TaskSource(Task task) {
        super(task);
        this.task = task;
    }
}
