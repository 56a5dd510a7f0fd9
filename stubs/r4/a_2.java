// Stands in for the Firestore client's AggregateField.AverageAggregateField (renamed).
package r4;

public class a_2 extends d_2 {
  public a_2(String fieldPath) {
    super("average", fieldPath);
  }
}
