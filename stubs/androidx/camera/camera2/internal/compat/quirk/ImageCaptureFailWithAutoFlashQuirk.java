// Stand-in for CameraX's ImageCaptureFailWithAutoFlashQuirk: a device quirk, present or not.
package androidx.camera.camera2.internal.compat.quirk;

public class ImageCaptureFailWithAutoFlashQuirk {
}
