// Stand-in for GMS measurement's service: its session controller.
package measurement;

public class ServiceHolder {
    public final SessionController sessionController;

    public ServiceHolder(SessionController sessionController) {
        this.sessionController = sessionController;
    }
}
