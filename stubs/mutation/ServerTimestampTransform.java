// Stand-in for Firestore's server timestamp transform.
package mutation;

public final class ServerTimestampTransform {

    public static final ServerTimestampTransform instance = new ServerTimestampTransform();

    private ServerTimestampTransform() {
    }
}
