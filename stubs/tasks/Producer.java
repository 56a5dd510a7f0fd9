// Stand-in for the callback that hands out a lazily held value.
package tasks;

public interface Producer {

    Object getValue();
}
