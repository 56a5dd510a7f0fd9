// Stands in for the renamed copy of protobuf-lite's GeneratedMessageLite.Builder: a thin adapter over the real one.
package com.google.protobuf;

@SuppressWarnings("rawtypes")
public class p_2 extends GeneratedMessageLite.Builder {

  @SuppressWarnings("unchecked")
  public p_2(s_2 defaultInstance) {
    super(defaultInstance);
  }
}
