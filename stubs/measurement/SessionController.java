// Stand-in for GMS measurement's session manager: its runtime and thread checks.
package measurement;

public class SessionController {
    public final Object runtime;

    public SessionController(Object runtime) {
        this.runtime = runtime;
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }
}
