// Stand-in for grpc-okhttp's client stream: its method, GET flag and state.
package transport;

public class ClientStream {
    public final Method method;
    public final StreamState state = new StreamState();
    public boolean useGet;

    public ClientStream(String fullName) {
        this.method = new Method(fullName);
    }

    public static final class Method {
        public final String fullName;

        Method(String fullName) {
            this.fullName = fullName;
        }
    }
}
