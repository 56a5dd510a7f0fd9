// Stand-in for a connection factory kept by a delegate.
package connection;

public interface ConnectionSource {
}
