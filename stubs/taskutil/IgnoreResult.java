// Stand-in for the continuation that ignores a task's result.
package taskutil;

public final class IgnoreResult {
    public static final IgnoreResult INSTANCE = new IgnoreResult();

    private IgnoreResult() {
    }
}
