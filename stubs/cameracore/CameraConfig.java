// Stand-in for CameraX's camera config.
package cameracore;

public interface CameraConfig {
}
