// Stand-in for the Firebase component a factory returns; keeps its kind.
package results;

public final class ComponentResult {

    public final int kind;

    public ComponentResult(int kind) {
        this.kind = kind;
    }
}
