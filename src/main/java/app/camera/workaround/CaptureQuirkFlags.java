/*
 * Holds two immutable booleans that tell capture code whether to apply a capture workaround and a
 * video-snapshot workaround. They are either passed in directly or looked up once at construction
 * from quirk sources picked by the mode value. Mode 1 queries only the passed registry. Every
 * other mode mixes that registry with the global device quirk table.
 */
package app.camera.workaround;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.Iterator;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

/**
 * Pair of capture-related quirk flags. Which quirks fill the two flags depends on the mode
 * passed to the registry-reading constructor.
 */
public final class CaptureQuirkFlags {

    public final boolean needsCaptureWorkaround;

    public final boolean needsVideoSnapshotWorkaround;

    public CaptureQuirkFlags(boolean needsCaptureWorkaround, boolean needsVideoSnapshotWorkaround) {
        this.needsCaptureWorkaround = needsCaptureWorkaround;
        this.needsVideoSnapshotWorkaround = needsVideoSnapshotWorkaround;
    }

    /**
     * Mode 1 reads the capture-intent-preview and video-snapshot quirks from the registry; any
     * other mode reads the auto-flash quirks, the second one from the device quirks.
     */
    public CaptureQuirkFlags(QuirkRegistry quirkRegistry, int mode) {
        switch (mode) {
            case 1:
                {
                    // Scans every registered preview-intent quirk and stops at the first whose
                    // workaround check returns true. With none registered, or none returning true,
                    // the capture flag ends up false.
                    Iterator iterator = quirkRegistry.getAll(CaptureIntentPreviewQuirk.class).iterator();
                    boolean anyMatch;
                    while (true) {
                        if (!iterator.hasNext()) {
                            anyMatch = false;
                            break;
                        }
                        if (((CaptureIntentPreviewQuirk) iterator.next()).workaroundByCaptureIntentPreview()) {
                            anyMatch = true;
                            break;
                        }
                    }
                    needsCaptureWorkaround = anyMatch;
                    // Here the flag depends only on whether the registry reports that quirk class,
                    // not on any per-instance check.
                    needsVideoSnapshotWorkaround = quirkRegistry.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                    return;
                }
            default:
                needsCaptureWorkaround = quirkRegistry.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // Unlike the capture flag, this one ignores the passed registry: it is true
                // exactly when the global device quirk lookup returns a non-null instance.
                needsVideoSnapshotWorkaround =
                        DeviceQuirks.QUIRKS.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                return;
        }
    }

}
