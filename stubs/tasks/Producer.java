// Stand-in for the two GMS Tasks callbacks one adapter serves: a continuation over a task and a lazily held value.
package tasks;

import com.google.android.gms.tasks.Task;

public interface Producer {

    Object collectValues(Task task);

    Object getValue();
}
