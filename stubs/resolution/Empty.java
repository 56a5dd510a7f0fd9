// Stand-in for CameraX's result when no feature group is supported.
package resolution;

public final class Empty implements Resolution {

    public static final Empty instance = new Empty();

    private Empty() {
    }
}
