// Stands in for Firestore's lite message google.firestore.v1.StructuredQuery (only its from clause and limit) and FieldReference.
package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Internal.ProtobufList;
import java.util.Collections;
import java.util.List;

public final class StructuredQuery extends FirestoreMessage {
  private static final StructuredQuery DEFAULT_INSTANCE = new StructuredQuery();

  static {
    registerDefaultInstance(StructuredQuery.class, DEFAULT_INSTANCE);
  }

  private ProtobufList<CollectionSelector> from_ = emptyProtobufList();
  private Int32Value limit_;

  public List<CollectionSelector> getFromList() {
    return Collections.unmodifiableList(from_);
  }

  public boolean hasLimit() {
    return limit_ != null;
  }

  public Int32Value getLimit() {
    return limit_ == null ? Int32Value.getDefaultInstance() : limit_;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static StructuredQuery getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE:
        return new StructuredQuery();
      case NEW_BUILDER:
        return newBuilder();
      case BUILD_MESSAGE_INFO:
        return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0002\u0005\u0002\u0000\u0001\u0000\u0002\u001b\u0005\t",
            new Object[] {"from_", CollectionSelector.class, "limit_"});
      default:
        return hook(method, DEFAULT_INSTANCE);
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder {
    Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder addFrom(CollectionSelector value) {
      value.getClass();
      copyOnWrite();
      StructuredQuery query = (StructuredQuery) instance;
      if (!query.from_.isModifiable()) {
        query.from_ = mutableCopy(query.from_);
      }
      query.from_.add(value);
      return this;
    }
  }

  /** A collection the query reads (collection_id = 2, all_descendants = 3). */
  public static final class CollectionSelector extends FirestoreMessage {
    private static final CollectionSelector DEFAULT_INSTANCE = new CollectionSelector();

    static {
      registerDefaultInstance(CollectionSelector.class, DEFAULT_INSTANCE);
    }

    private String collectionId_ = "";
    private boolean allDescendants_;

    public static final class Builder extends GeneratedMessageLite.Builder {
      Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder setCollectionId(String value) {
        value.getClass();
        copyOnWrite();
        ((CollectionSelector) instance).collectionId_ = value;
        return this;
      }
    }

    public String getCollectionId() {
      return collectionId_;
    }

    public boolean getAllDescendants() {
      return allDescendants_;
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    public static CollectionSelector getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new CollectionSelector();
        case NEW_BUILDER:
          return newBuilder();
        case BUILD_MESSAGE_INFO:
          return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0002\u0003\u0002\u0000\u0000\u0000\u0002\u0208\u0003\u0007",
              new Object[] {"collectionId_", "allDescendants_"});
        default:
          return hook(method, DEFAULT_INSTANCE);
      }
    }
  }

  /** A field path (field_path = 2). */
  public static final class FieldReference extends FirestoreMessage {
    private static final FieldReference DEFAULT_INSTANCE = new FieldReference();

    static {
      registerDefaultInstance(FieldReference.class, DEFAULT_INSTANCE);
    }

    private String fieldPath_ = "";

    public void setFieldPath(String value) {
      value.getClass();
      fieldPath_ = value;
    }

    public static Builder newBuilder() {
      return new Builder(DEFAULT_INSTANCE);
    }

    public static FieldReference getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new FieldReference();
        case NEW_BUILDER:
          return newBuilder();
        case BUILD_MESSAGE_INFO:
          return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0208",
              new Object[] {"fieldPath_"});
        default:
          return hook(method, DEFAULT_INSTANCE);
      }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final class Builder extends GeneratedMessageLite.Builder {

      Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
      }

      public Builder setFieldPath(String value) {
        copyOnWrite();
        ((StructuredQuery.FieldReference) instance).setFieldPath(value);
        return this;
      }
    }
  }
}
