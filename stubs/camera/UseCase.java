// Stand-in for CameraX's use case: one of the use-case kinds.
package camera;

import usecases.Capture;

public class UseCase {

    public final Capture kind;

    public UseCase(Capture kind) {
        this.kind = kind;
    }
}
