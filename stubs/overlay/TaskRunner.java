// Stand-in for Firestore Persistence: runs a named transaction (no database here).
package overlay;

import java.util.ArrayList;
import java.util.List;

public class TaskRunner {
    public final List<String> names = new ArrayList<>();

    public void runNamed(String name, Runnable body) {
        names.add(name);
        body.run();
    }
}
