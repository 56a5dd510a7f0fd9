// Stand-in for CameraX's use-case kinds.
package usecases;

public enum Capture { IMAGE_CAPTURE, PREVIEW, VIDEO_CAPTURE }
