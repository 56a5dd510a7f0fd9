// Stand-in for CameraX's SmallDisplaySizeQuirk: a device quirk, present or not.
package androidx.camera.camera2.internal.compat.quirk;

public class SmallDisplaySizeQuirk {
}
