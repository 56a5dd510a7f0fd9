// Stands in for FirebaseFirestoreException (renamed): a message and a code.
package r4;

public class K_2 extends Exception {
  public final J_2 code;

  public K_2(String message, J_2 code) {
    super(message);
    this.code = code;
  }
}
