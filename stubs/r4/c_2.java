// Stands in for the Firestore client's AggregateField.SumAggregateField (renamed).
package r4;

public class c_2 extends d_2 {
  public c_2(String fieldPath) {
    super("sum", fieldPath);
  }
}
