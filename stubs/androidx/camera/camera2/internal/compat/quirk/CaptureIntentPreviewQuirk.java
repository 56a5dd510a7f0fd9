// Stand-in for CameraX's CaptureIntentPreviewQuirk: a quirk that may ask for the capture-intent-preview workaround.
package androidx.camera.camera2.internal.compat.quirk;

public interface CaptureIntentPreviewQuirk {
    boolean workaroundByCaptureIntentPreview();
}
