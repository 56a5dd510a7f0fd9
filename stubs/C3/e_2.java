// Stands in for GMS Tasks' OnFailureListener (renamed).
package C3;

public interface e_2 {
  void e(Exception exception);
}
