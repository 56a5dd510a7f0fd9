// Stands in for Firestore's lite message google.firestore.v1.StructuredAggregationQuery and its Aggregation messages,
// with their builders.
package com.google.firestore.v1;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import java.util.Collections;

public final class StructuredAggregationQuery extends FirestoreMessage {
  private static final StructuredAggregationQuery DEFAULT_INSTANCE = new StructuredAggregationQuery();

  static {
    registerDefaultInstance(StructuredAggregationQuery.class, DEFAULT_INSTANCE);
  }

  private int queryTypeCase_;
  private Object queryType_;
  private ProtobufList<Aggregation> aggregations_ = emptyProtobufList();

  public StructuredQuery getStructuredQuery() {
    return queryTypeCase_ == 1 ? (StructuredQuery) queryType_ : StructuredQuery.getDefaultInstance();
  }

  public void setStructuredQuery(StructuredQuery value) {
    value.getClass();
    queryTypeCase_ = 1;
    queryType_ = value;
  }

  public void addAllAggregations(Iterable<? extends Aggregation> values) {
    if (!aggregations_.isModifiable()) {
      aggregations_ = mutableCopy(aggregations_);
    }
    AbstractMessageLite.addAll(values, aggregations_);
  }

  public static Builder newBuilder() {
    return new Builder(DEFAULT_INSTANCE);
  }

  public static StructuredAggregationQuery getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StructuredAggregationQuery();
      case NEW_BUILDER:
        return newBuilder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0001\u0000\u0001\u0003\u0002\u0000\u0001\u0000\u0001<\u0000\u0003\u001b",
            new Object[] {"queryType_", "queryTypeCase_", StructuredQuery.class, "aggregations_", Aggregation.class});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  public static final class Builder extends GeneratedMessageLite.Builder {

    Builder(GeneratedMessageLite defaultInstance) {
      super(defaultInstance);
    }

    public Builder setStructuredQuery(StructuredQuery value) {
      copyOnWrite();
      ((StructuredAggregationQuery) instance).setStructuredQuery(value);
      return this;
    }

    public Builder addAllAggregations(Iterable<? extends StructuredAggregationQuery.Aggregation> values) {
      copyOnWrite();
      ((StructuredAggregationQuery) instance).addAllAggregations(values);
      return this;
    }
  }

  /** One aggregation: count, sum or avg (the oneof operator) under an alias. */
  public static final class Aggregation extends FirestoreMessage {
    private static final Aggregation DEFAULT_INSTANCE = new Aggregation();

    static {
      registerDefaultInstance(Aggregation.class, DEFAULT_INSTANCE);
    }

    private int operatorCase_;
    private Object operator_;
    private String alias_ = "";

    public void setAlias(String value) {
      value.getClass();
      alias_ = value;
    }

    public void setCount(Count value) {
      value.getClass();
      operatorCase_ = 1;
      operator_ = value;
    }

    public void setSum(Sum value) {
      value.getClass();
      operatorCase_ = 2;
      operator_ = value;
    }

    public void setAvg(Avg value) {
      value.getClass();
      operatorCase_ = 3;
      operator_ = value;
    }

    public static Builder newBuilder() {
      return new Builder(DEFAULT_INSTANCE);
    }

    public static Aggregation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new Aggregation();
        case NEW_BUILDER:
          return newBuilder();
        case BUILD_MESSAGE_INFO:
          return newMessageInfo(DEFAULT_INSTANCE,
              "\u0000\u0004\u0001\u0000\u0001\u0007\u0004\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0007\u0208",
              new Object[] {"operator_", "operatorCase_", Count.class, Sum.class, Avg.class, "alias_"});
        default:
          return hook(method, DEFAULT_INSTANCE);
      }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder extends GeneratedMessageLite.Builder {

      Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
      }

      public Builder setCount(StructuredAggregationQuery.Aggregation.Count value) {
        copyOnWrite();
        ((StructuredAggregationQuery.Aggregation) instance).setCount(value);
        return this;
      }

      public Builder setSum(StructuredAggregationQuery.Aggregation.Sum value) {
        copyOnWrite();
        ((StructuredAggregationQuery.Aggregation) instance).setSum(value);
        return this;
      }

      public Builder setAvg(StructuredAggregationQuery.Aggregation.Avg value) {
        copyOnWrite();
        ((StructuredAggregationQuery.Aggregation) instance).setAvg(value);
        return this;
      }

      public Builder setAlias(String value) {
        copyOnWrite();
        ((StructuredAggregationQuery.Aggregation) instance).setAlias(value);
        return this;
      }
    }

    /** Counts the documents (its optional up_to limit is left out). */
    public static final class Count extends FirestoreMessage {
      private static final Count DEFAULT_INSTANCE = new Count();

      static {
        registerDefaultInstance(Count.class, DEFAULT_INSTANCE);
      }

      public static Count getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new Count();
          case NEW_BUILDER:
            return new FirestoreMessage.PlainBuilder(DEFAULT_INSTANCE);
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", new Object[0]);
          default:
            return hook(method, DEFAULT_INSTANCE);
        }
      }
    }

    /** Sums a field. */
    public static final class Sum extends FirestoreMessage {
      private static final Sum DEFAULT_INSTANCE = new Sum();

      static {
        registerDefaultInstance(Sum.class, DEFAULT_INSTANCE);
      }

      private StructuredQuery.FieldReference field_;

      public void setField(StructuredQuery.FieldReference value) {
        value.getClass();
        field_ = value;
      }

      public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
      }

      public static Sum getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new Sum();
          case NEW_BUILDER:
            return newBuilder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009",
                new Object[] {"field_"});
          default:
            return hook(method, DEFAULT_INSTANCE);
        }
      }

      @SuppressWarnings({"rawtypes", "unchecked"})
      public static final class Builder extends GeneratedMessageLite.Builder {

        Builder(GeneratedMessageLite defaultInstance) {
          super(defaultInstance);
        }

        public Builder setField(StructuredQuery.FieldReference value) {
          copyOnWrite();
          ((StructuredAggregationQuery.Aggregation.Sum) instance).setField(value);
          return this;
        }
      }
    }

    /** Averages a field. */
    public static final class Avg extends FirestoreMessage {
      private static final Avg DEFAULT_INSTANCE = new Avg();

      static {
        registerDefaultInstance(Avg.class, DEFAULT_INSTANCE);
      }

      private StructuredQuery.FieldReference field_;

      public void setField(StructuredQuery.FieldReference value) {
        value.getClass();
        field_ = value;
      }

      public static Builder newBuilder() {
        return new Builder(DEFAULT_INSTANCE);
      }

      public static Avg getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @Override
      protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new Avg();
          case NEW_BUILDER:
            return newBuilder();
          case BUILD_MESSAGE_INFO:
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0009",
                new Object[] {"field_"});
          default:
            return hook(method, DEFAULT_INSTANCE);
        }
      }

      @SuppressWarnings({"rawtypes", "unchecked"})
      public static final class Builder extends GeneratedMessageLite.Builder {

        Builder(GeneratedMessageLite defaultInstance) {
          super(defaultInstance);
        }

        public Builder setField(StructuredQuery.FieldReference value) {
          copyOnWrite();
          ((StructuredAggregationQuery.Aggregation.Avg) instance).setField(value);
          return this;
        }
      }
    }
  }
}
