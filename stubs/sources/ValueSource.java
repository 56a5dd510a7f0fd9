// Stand-in for the measurement SDK's flag value source: supplies one value.
package sources;

public interface ValueSource {

    Object getValue();
}
