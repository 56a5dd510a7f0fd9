// Stand-in for CameraX's CameraCaptureSessionCompat implementation from API 28 on.
package camera2;

import android.hardware.camera2.CameraCaptureSession;
import sessioncompat.CaptureSessionBase;

public final class CaptureSessionApi28 extends CaptureSessionBase {

    public CaptureSessionApi28(CameraCaptureSession session, HandlerExecutor executor) {
        super(session, executor);
    }
}
