// Stand-in for the measurement SDK's remote flag accessor.
package collect;

public final class RemoteValue {
}
