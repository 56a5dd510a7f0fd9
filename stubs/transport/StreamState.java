// Stand-in for grpc-okhttp's stream transport state: starting records headers and path.
package transport;

import io.grpc.Metadata;

public class StreamState {
    public final Object lock = new Object();
    public Metadata headers;
    public String path;

    public static void start(StreamState state, Metadata headers, String path) {
        if (state.path != null) {
            throw new IllegalStateException("already started");
        }
        state.headers = headers;
        state.path = path;
    }
}
