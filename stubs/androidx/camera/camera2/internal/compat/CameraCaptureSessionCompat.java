// Stands in for CameraX camera2's CameraCaptureSessionCompat: its capture callback wrapper and the callback it
// forwards to.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class CameraCaptureSessionCompat {
  private CameraCaptureSessionCompat() {}

  public static final class CaptureCallbackExecutorWrapper {
    public final CameraCaptureSession.CaptureCallback mWrappedCallback;

    public CaptureCallbackExecutorWrapper(CameraCaptureSession.CaptureCallback callback) {
      mWrappedCallback = callback;
    }
  }
}
