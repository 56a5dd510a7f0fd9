// Stand-in for GMS ListenerHolder.Notifier: hands an event to a listener.
package apicall;

public interface ListenerNotifier {
    void onLocationResult(Object listener);
}
