// Stand-in for CameraX's synchronized capture session: its surfaces, state callback and repository.
package capture;

import java.util.List;

public class CaptureSessionImpl {

    public final Object lock = new Object();

    public List deferredSurfaces;

    public final StateCallback stateCallback;

    public final SessionRepository repository;

    public CaptureSessionImpl(SessionRepository repository, List deferredSurfaces, StateCallback stateCallback) {
        this.repository = repository;
        this.deferredSurfaces = deferredSurfaces;
        this.stateCallback = stateCallback;
    }

    /** Told when the session has closed. */
    public interface StateCallback {

        void onClosed();
    }
}
