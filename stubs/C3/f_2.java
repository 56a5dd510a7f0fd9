// Stand-in for GMS Tasks' OnSuccessListener.
package C3;

public interface f_2 {

    void c(Object result);
}
