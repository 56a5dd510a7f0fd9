// Stand-in for Firelog's event settings class: holds the shared converter, created under its class lock.
package firelog;

public final class FirelogEvent {

    public static FirelogEventConverter converter;

    private FirelogEvent() {
    }
}
