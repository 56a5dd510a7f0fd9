// Stand-in for Camera2Interop's CaptureRequestOptions: the config option id of a capture request key.
package requestopts;

import android.hardware.camera2.CaptureRequest;

public final class CaptureRequestOptions {
    private CaptureRequestOptions() {
    }

    public static Object optionFor(CaptureRequest.Key<?> key) {
        return "camera2.captureRequest.option." + key.getName();
    }
}
