// Stands in for the Firestore client's AggregateField.CountAggregateField (renamed).
package r4;

public class b_2 extends d_2 {
  public b_2() {
    super("count", "");
  }
}
