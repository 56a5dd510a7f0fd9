// Stand-in for grpc-okhttp's stream transport state: starting records headers and path.
package transport;

import rpc.HeaderSet;

public class StreamState {
    public final Object lock = new Object();
    public HeaderSet headers;
    public String path;

    public static void start(StreamState state, HeaderSet headers, String path) {
        if (state.path != null) {
            throw new IllegalStateException("already started");
        }
        state.headers = headers;
        state.path = path;
    }
}
