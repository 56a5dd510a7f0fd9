// Stand-in for CameraX's DeviceQuirks: the quirks of the device the app runs on (none unless set).
package quirks;

import app.camera.workaround.QuirkRegistry;

import java.util.ArrayList;

public final class DeviceQuirkLookup {
    public static QuirkRegistry QUIRKS = new QuirkRegistry(new ArrayList<>());

    private DeviceQuirkLookup() {
    }
}
