// Stand-in for the measurement SDK's flag accessor marker interface.
package flags;

public interface ConfigKeyProvider {
}
