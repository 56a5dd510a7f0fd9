package app.camera.workaround;

import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;

import androidx.camera.core.Logger;

/**
 * Decides whether deferrable surfaces must be force-closed, from quirks read from two
 * registries.
 */
public final class ForceCloseWorkarounds {

    public final boolean textureViewClosedQuirk;
    public final boolean previewOrientationQuirk;
    public final boolean secondarySessionQuirk;

    /**
     * Cached state populated from the supplied quirk registries.
     *
     * @param captureQuirkRegistry     holds the orientation and secondary-session quirks.
     * @param textureViewQuirkRegistry holds the TextureView-specific quirks.
     */
    public ForceCloseWorkarounds(
            QuirkRegistry captureQuirkRegistry,
            QuirkRegistry textureViewQuirkRegistry) {
        // The TextureView quirk comes from the second registry and the other two from the first.
        // Swapping the arguments changes the result.
        textureViewClosedQuirk = textureViewQuirkRegistry.contains(TextureViewIsClosedQuirk.class);
        previewOrientationQuirk = captureQuirkRegistry.contains(PreviewOrientationIncorrectQuirk.class);
        secondarySessionQuirk = captureQuirkRegistry.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class);
    }

    /**
     * Closes every surface in the list when any of the quirks applies; does nothing for a
     * {@code null} list.
     */
    public final void closeDeferrableSurfaces(
            ArrayList surfaces) {
        // One quirk is enough. Then every surface in the list is closed and one debug line is
        // logged, even for an empty list.
        if ((textureViewClosedQuirk || previewOrientationQuirk || secondarySessionQuirk) && surfaces != null) {
            // Every element must be a DeferrableSurface; a null element throws while closing.
            for (DeferrableSurface surface : (ArrayList<DeferrableSurface>) surfaces) {
                surface.close();
            }
            Logger.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }

}
