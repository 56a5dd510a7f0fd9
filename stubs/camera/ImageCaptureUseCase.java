// Stand-in for CameraX's ImageCapture use case.
package camera;

import usecases.Capture;

public final class ImageCaptureUseCase extends UseCase {

    public ImageCaptureUseCase() {
        super(Capture.IMAGE_CAPTURE);
    }
}
