// Stand-in for a Tasks library's OnFailureListener (Play Core's or GMS's: the use does not tell which).
package taskfailure;

public interface FailureListener {

    void onFailure(Exception exception);
}
