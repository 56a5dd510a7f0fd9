// Stands in for GMS Tasks' OnSuccessListener (renamed).
package C3;

public interface f_2 {
  void c(Object result);
}
