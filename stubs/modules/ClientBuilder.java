// Stand-in for GMS ModuleInstallClient's API builder.
package modules;

public class ClientBuilder {
}
