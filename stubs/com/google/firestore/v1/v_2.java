// Stands in for Firestore's lite StructuredQuery.FieldReference builder (renamed).
package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class v_2 extends GeneratedMessageLite.Builder {

  v_2(GeneratedMessageLite defaultInstance) {
    super(defaultInstance);
  }

  public v_2 setFieldPath(String value) {
    copyOnWrite();
    ((StructuredQuery.FieldReference) instance).setFieldPath(value);
    return this;
  }
}
