// Stands in for FirebaseFirestoreException.Code (renamed).
package r4;

public enum J_2 {
  UNAVAILABLE
}
