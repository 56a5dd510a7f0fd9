// Stand-in for Firebase components' ComponentContainer: the runtime hands it to a component factory.
package components;

public interface ComponentContainer {

    <T> T get(Class<T> type);
}
