// Stands in for GMS Tasks' OnCompleteListener (renamed).
package C3;

public interface d_2 {
  void p(i_2 task);
}
