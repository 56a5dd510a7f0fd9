// Stand-in for a counter that is stepped by one.
package concurrent;

public interface Emitter {

    void increment();
}
