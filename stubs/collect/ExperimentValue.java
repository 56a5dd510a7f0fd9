// Stand-in for the measurement SDK's experiment flag accessor.
package collect;

public final class ExperimentValue {
}
