// Stand-in for Play Core Tasks' OnFailureListener.
package N3;

public interface a_2 {

    void onFailure(Exception exception);
}
