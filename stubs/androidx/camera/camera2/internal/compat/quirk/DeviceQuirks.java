// Stand-in for CameraX's DeviceQuirks: the quirks of the device the app runs on (none unless set).
package androidx.camera.camera2.internal.compat.quirk;

import app.camera.workaround.QuirkRegistry;

import java.util.ArrayList;

public final class DeviceQuirks {
    public static QuirkRegistry QUIRKS = new QuirkRegistry(new ArrayList<>());

    private DeviceQuirks() {
    }
}
