// Stand-in for freeRASP's Flutter plugin event state: the event sink and the events queued for it.
package eventsink;

import io.flutter.plugin.common.EventChannel;

import java.util.LinkedHashSet;

public final class EventSinkState {

    public static final LinkedHashSet pendingEvents = new LinkedHashSet();

    public static volatile boolean sinkActive;

    public static volatile EventChannel.EventSink eventSink;

    private EventSinkState() {
    }
}
