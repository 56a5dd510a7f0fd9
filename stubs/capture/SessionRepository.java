// Stand-in for CameraX's capture session repository: the open sessions in order and those closing.
package capture;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SessionRepository {

    public final Object lock = new Object();

    public final List<CaptureSessionImpl> sessions = new ArrayList<>();

    public final LinkedHashSet closingSessions = new LinkedHashSet();

    public List<CaptureSessionImpl> getSessions() {
        synchronized (lock) {
            return new ArrayList<>(sessions);
        }
    }
}
