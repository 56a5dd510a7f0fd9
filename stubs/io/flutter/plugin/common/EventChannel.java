// Stand-in for Flutter's io.flutter.plugin.common.EventChannel: only its event sink.
package io.flutter.plugin.common;

public final class EventChannel {

    private EventChannel() {
    }

    public interface EventSink {

        void success(Object event);
    }
}
