// Stand-in for freeRASP's Flutter plugin event key: the one event queued while no sink listens.
package eventtypes;

public final class EventTypeKey {

    public static final EventTypeKey instance = new EventTypeKey();

    private EventTypeKey() {
    }
}
