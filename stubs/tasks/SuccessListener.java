// Stand-in for GMS Tasks' OnSuccessListener.
package tasks;

public interface SuccessListener {
    void onResult(Object result);
}
