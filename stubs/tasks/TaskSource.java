// Stand-in for GMS TaskCompletionSource: its task.
package tasks;

public class TaskSource {
    public final Task task = new Task();
}
