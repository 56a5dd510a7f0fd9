// Stand-in for CameraX's failure to resolve a feature group on a camera.
package camerautils;

public final class ResolutionException extends Exception {

    public ResolutionException(String message) {
        super(message);
    }
}
