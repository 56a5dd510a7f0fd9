// Stand-in for the GMS Tasks continuation (renamed tasks.Continuation): the next step after a task.
package tasks;

public interface Continuation<A, B> {
    B execute(A task);
}
