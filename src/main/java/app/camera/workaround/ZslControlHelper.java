package app.camera.workaround;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.internal.compat.quirk.ImageCapturePixelHDRPlusQuirk;

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks;

import requestopts.CaptureRequestOptions;

import requests.CaptureConfigBuilder;

/**
 * Sets the ZSL control key on a capture config builder when an
 * `ImageCapturePixelHDRPlusQuirk` is present: enabled for mode 0, disabled for mode 1.
 */
public final class ZslControlHelper {

    /**
     * Sets the ZSL control key on the supplied config builder.
     *
     * @param captureMode   0 enables ZSL, 1 disables it; other values leave the builder unchanged.
     * @param configBuilder builder to receive the `CONTROL_ENABLE_ZSL` option.
     */
    public static void setZslEnabled(int captureMode,
            CaptureConfigBuilder configBuilder) {
        // The quirk comes from the device-wide table, so it applies to every camera and builder.
        // Without it the builder is left untouched.
        ImageCapturePixelHDRPlusQuirk quirk = (ImageCapturePixelHDRPlusQuirk) DeviceQuirks.QUIRKS.get(
                ImageCapturePixelHDRPlusQuirk.class);
        if (quirk == null) {
            return;
        }
        // Only 0 and 1 insert an option. Any other captureMode inserts nothing, even when the
        // quirk is present.
        if (captureMode == 0) {
            configBuilder.options.insert(CaptureRequestOptions.optionFor(
                    CaptureRequest.CONTROL_ENABLE_ZSL),
                Boolean.TRUE
            );
        } else if (captureMode == 1) {
            configBuilder.options.insert(CaptureRequestOptions.optionFor(
                    CaptureRequest.CONTROL_ENABLE_ZSL),
                Boolean.FALSE
            );
        }
    }

}
