package app.strings;

import java.util.ArrayList;

import tasks.Task;

/** Combines the tasks of a whenAllComplete: a completed task whose result is the list itself. */
public final class TaskCombiner {

    private TaskCombiner() {
    }

    public static Task combine(ArrayList tasks) {
        Task<ArrayList> combined = new Task<>();
        combined.setResult(tasks);
        return combined;
    }
}
