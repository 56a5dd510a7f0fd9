// Stand-in for GMS ModuleInstallClient: its bound service.
package modules;

public class ModuleClient {
    private final Object service;

    public ModuleClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
