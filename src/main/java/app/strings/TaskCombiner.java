package app.strings;

import java.util.ArrayList;

import com.google.android.gms.tasks.Task;

/** Combines the tasks of a whenAllComplete: a completed task whose result is the list itself. */
public final class TaskCombiner {

    private TaskCombiner() {
    }

    public static Task combine(ArrayList tasks) {
        Task<ArrayList> combined = new Task<>();
        combined.trySetResult(tasks);
        return combined;
    }
}
