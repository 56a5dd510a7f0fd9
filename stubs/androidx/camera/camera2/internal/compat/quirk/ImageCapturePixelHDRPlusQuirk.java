// Stand-in for CameraX's ImageCapturePixelHDRPlusQuirk: a device quirk, present or not.
package androidx.camera.camera2.internal.compat.quirk;

public class ImageCapturePixelHDRPlusQuirk {
}
