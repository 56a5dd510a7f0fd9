// Stands in for the Firestore client's AggregateField (its Count, Sum and Average fields): operator and field
// path, and the alias they make.
package com.google.firebase.firestore;

public abstract class AggregateField {
  public final String alias;
  private final String fieldPath;

  protected AggregateField(String operator, String fieldPath) {
    this.fieldPath = fieldPath;
    alias = fieldPath.isEmpty() ? operator : operator + "_" + fieldPath;
  }

  public String getFieldPath() {
    return fieldPath;
  }

  public static class CountAggregateField extends AggregateField {
    public CountAggregateField() {
      super("count", "");
    }
  }

  public static class SumAggregateField extends AggregateField {
    public SumAggregateField(String fieldPath) {
      super("sum", fieldPath);
    }
  }

  public static class AverageAggregateField extends AggregateField {
    public AverageAggregateField(String fieldPath) {
      super("average", fieldPath);
    }
  }
}
