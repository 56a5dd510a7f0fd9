// Stand-in for GMS ListenerHolder.ListenerKey: a listener and its type name.
package apicall;

public final class ListenerToken {
    public final Object listener;
    public final String type;

    public ListenerToken(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }
}
