// Stand-in for CameraX's use-case checks.
package camerautils;

import camera.UseCase;
import usecases.Capture;

public final class UseCaseChecks {

    private UseCaseChecks() {
    }

    public static boolean isPreviewOrVideo(UseCase useCase) {
        return useCase.kind == Capture.PREVIEW || useCase.kind == Capture.VIDEO_CAPTURE;
    }
}
