/*
 * Robolectric tests of how camera workarounds are chosen from two sources, a QuirkRegistry passed
 * in and the static DeviceQuirks.QUIRKS, plus TextMatchFilter's span handling. Tests that set
 * DeviceQuirks.QUIRKS rely on the @After method putting back an empty registry, since the static
 * field would otherwise carry quirks into later tests.
 */
package app.camera.workaround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.internal.compat.quirk.TextureViewIsClosedQuirk;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;
import requestopts.CaptureRequestOptions;
import requests.CaptureConfigBuilder;
import spans.SpanMetadata;

@RunWith(RobolectricTestRunner.class)
public class CameraWorkaroundsTest {

    @After
    public void noDeviceQuirks() {
        DeviceQuirks.QUIRKS = new QuirkRegistry(List.of());
    }

    @Test
    public void captureFlagsComeFromTheCameraQuirksAndTheDeviceQuirks() {
        CaptureIntentPreviewQuirk asks = () -> true;
        CaptureIntentPreviewQuirk declines = () -> false;
        // The registry holds a declining and an answering CaptureIntentPreviewQuirk; with second
        // argument 1 both flags come on, while the declining quirk alone (none) leaves both off.
        QuirkRegistry camera = new QuirkRegistry(List.of(declines, asks, new ImageCaptureFailedForVideoSnapshotQuirk()));
        CaptureQuirkFlags preview = new CaptureQuirkFlags(camera, 1);
        assertTrue(preview.needsCaptureWorkaround && preview.needsVideoSnapshotWorkaround);
        CaptureQuirkFlags none = new CaptureQuirkFlags(new QuirkRegistry(List.of(declines)), 1);
        assertFalse(none.needsCaptureWorkaround || none.needsVideoSnapshotWorkaround);

        // With this device quirk and the camera's ImageCaptureFailWithAutoFlashQuirk, both flags
        // are on even under argument 0.
        DeviceQuirks.QUIRKS = new QuirkRegistry(List.of(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk()));
        CaptureQuirkFlags flash = new CaptureQuirkFlags(new QuirkRegistry(List.of(new ImageCaptureFailWithAutoFlashQuirk())), 0);
        assertTrue(flash.needsCaptureWorkaround && flash.needsVideoSnapshotWorkaround);
        DeviceQuirks.QUIRKS = new QuirkRegistry(List.of());
        // With device quirks cleared, the registry that set the video-snapshot flag under argument
        // 1 leaves it off under argument 0.
        assertFalse(new CaptureQuirkFlags(camera, 0).needsVideoSnapshotWorkaround);
    }

    @Test
    public void surfacesAreForceClosedOnlyUnderAQuirk() {
        DeferrableSurface surface = new DeferrableSurface();
        ArrayList<DeferrableSurface> surfaces = new ArrayList<>(List.of(surface));
        QuirkRegistry empty = new QuirkRegistry(List.of());

        // the TextureView quirk counts only in the second registry
        new ForceCloseWorkarounds(new QuirkRegistry(List.of(new TextureViewIsClosedQuirk())), empty)
                .closeDeferrableSurfaces(surfaces);
        // Under the first registry's TextureViewIsClosedQuirk the surface stays open.
        assertFalse(surface.closed);
        new ForceCloseWorkarounds(empty, new QuirkRegistry(List.of(new TextureViewIsClosedQuirk())))
                .closeDeferrableSurfaces(surfaces);
        assertTrue(surface.closed);
        // A fresh surface is needed because the first is already closed; here a
        // PreviewOrientationIncorrectQuirk in the first registry does force the close.
        DeferrableSurface other = new DeferrableSurface();
        new ForceCloseWorkarounds(new QuirkRegistry(List.of(new PreviewOrientationIncorrectQuirk())), empty)
                .closeDeferrableSurfaces(new ArrayList<>(List.of(other)));
        assertTrue(other.closed);
    }

    @Test
    public void zslIsTurnedOnForMode0AndOffForMode1UnderTheHdrPlusQuirk() {
        Object zsl = CaptureRequestOptions.optionFor(CaptureRequest.CONTROL_ENABLE_ZSL);
        CaptureConfigBuilder builder = new CaptureConfigBuilder();
        ZslControlHelper.setZslEnabled(0, builder);
        // Without ImageCapturePixelHDRPlusQuirk among the device quirks, no option is written at
        // all.
        assertTrue(builder.options.values.isEmpty());

        DeviceQuirks.QUIRKS = new QuirkRegistry(List.of(new ImageCapturePixelHDRPlusQuirk()));
        // Under the quirk, mode 0 writes CONTROL_ENABLE_ZSL as true, and mode 1 then overwrites
        // the same key with false.
        ZslControlHelper.setZslEnabled(0, builder);
        assertEquals(Boolean.TRUE, builder.options.values.get(zsl));
        ZslControlHelper.setZslEnabled(1, builder);
        assertEquals(Boolean.FALSE, builder.options.values.get(zsl));
        ZslControlHelper.setZslEnabled(2, builder);
        // Mode 2 adds no further option, so the map still has the single ZSL entry.
        assertEquals(1, builder.options.values.size());
    }

    @Test
    public void textMatchFilterFlagsTheMatchedSpan() {
        TextMatchFilter filter = new TextMatchFilter("ab", 2);
        SpanMetadata span = new SpanMetadata();
        span.flags = 11;

        // A true result leaves the span's flags untouched at 11; the false result below rewrites
        // them to 7.
        assertTrue(filter.matches("xaby", 0, 2, span));
        assertEquals(11, span.flags);
        assertFalse(filter.matches("xaby", 1, 3, span));
        assertEquals(7, span.flags);
        // getInstance returns the filter itself, and toString gives the bare text when the second
        // constructor argument is 2 but not when it is 1.
        assertSame(filter, filter.getInstance());
        assertEquals("ab", filter.toString());
        assertNotEquals("ab", new TextMatchFilter("ab", 1).toString());
    }
}
