// Stands in for the Firestore client's AggregateField (renamed): operator and field path; c is its alias.
package r4;

public abstract class d_2 {
  public final String c;
  private final String fieldPath;

  protected d_2(String operator, String fieldPath) {
    this.fieldPath = fieldPath;
    c = fieldPath.isEmpty() ? operator : operator + "_" + fieldPath;
  }

  /** getFieldPath */
  public String a() {
    return fieldPath;
  }
}
