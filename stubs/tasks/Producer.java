// Stand-in for the two GMS Tasks callbacks one adapter serves: a continuation over a task and a lazily held value.
package tasks;

public interface Producer {

    Object collectValues(Task task);

    Object getValue();
}
