// Stand-in for CameraX's CameraCaptureSessionCompat base implementation: the session and its executor.
package sessioncompat;

import android.hardware.camera2.CameraCaptureSession;
import camera2.HandlerExecutor;

public class CaptureSessionBase {

    public final CameraCaptureSession session;

    public final HandlerExecutor executor;

    public CaptureSessionBase(CameraCaptureSession session, HandlerExecutor executor) {
        this.session = session;
        this.executor = executor;
    }
}
