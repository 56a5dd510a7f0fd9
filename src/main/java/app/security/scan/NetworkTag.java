package app.security.scan;

/** Log tag of the network constraint tracking. */
public final class NetworkTag {
    public static final String TAG = "NetworkStateTracker";

    private NetworkTag() {
    }
}
