// Stand-in for CameraX's CrashWhenTakingPhotoWithAutoFlashAEModeQuirk: a device quirk, present or not.
package androidx.camera.camera2.internal.compat.quirk;

public class CrashWhenTakingPhotoWithAutoFlashAEModeQuirk {
}
