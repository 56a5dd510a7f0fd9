// Stand-in for a Firestore overlay migration request.
package overlay;

public interface Request extends Runnable {
}
