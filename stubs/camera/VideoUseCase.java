// Stand-in for CameraX's VideoCapture use case.
package camera;

import usecases.Capture;

public final class VideoUseCase extends UseCase {

    public VideoUseCase() {
        super(Capture.VIDEO_CAPTURE);
    }
}
