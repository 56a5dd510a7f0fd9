// Stand-in for CameraX's camera presence provider: the cameras known now and the modules told of changes.
package cameracore;

import camera.CameraCoordinator;
import capture.CameraFactory;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CameraPresenceProvider {

    public final AtomicBoolean active = new AtomicBoolean();

    public CameraFactory cameraFactory;

    public CameraCoordinator coordinator;

    public CameraRepository cameraRepository;

    public final CopyOnWriteArrayList dependentListeners = new CopyOnWriteArrayList();

    public List currentCameras = new ArrayList();

    public final Set<String> initializedCameras = new LinkedHashSet<>();

    public Set addedCameras = new LinkedHashSet();

    public Set removedCameras = new LinkedHashSet();

    public void addCamera(String cameraId) {
        initializedCameras.add(cameraId);
    }

    public void removeCamera(String cameraId) {
        initializedCameras.remove(cameraId);
    }

    public void notifyChanged(Set added, Set removed) {
        addedCameras = added;
        removedCameras = removed;
    }
}
