// Stands in for the renamed copy of protobuf-lite's GeneratedMessageLite: a thin adapter over the real one.
package com.google.protobuf;

@SuppressWarnings("rawtypes")
public abstract class s_2 extends GeneratedMessageLite {

  /** The switch label javac gives a hook in a message's switch map (1 new instance ... 7 set memo). */
  protected static int label(int[] switchMap, MethodToInvoke method) {
    return switchMap[protobuf.MethodToInvoke.valueOf(method.name()).ordinal()];
  }

  /** The hooks every message answers alike: default instance, parser and the initialised memo. */
  @SuppressWarnings("unchecked")
  protected static Object hook(MethodToInvoke method, s_2 defaultInstance) {
    switch (method) {
      case GET_DEFAULT_INSTANCE:
        return defaultInstance;
      case GET_PARSER:
        return new DefaultInstanceBasedParser(defaultInstance);
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      default:
        return null;
    }
  }
}
