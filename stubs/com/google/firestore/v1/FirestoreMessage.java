// Not a Firestore type: the base of the hand-written Firestore lite message stand-ins on protobuf-javalite's
// GeneratedMessageLite, with the dynamicMethod answers they all give alike and a builder for those
// whose own builder is left out.
package com.google.firestore.v1;

import com.google.protobuf.GeneratedMessageLite;

@SuppressWarnings("rawtypes")
public abstract class FirestoreMessage extends GeneratedMessageLite {

  /** The answers every message gives alike: default instance, parser and the initialised memo. */
  @SuppressWarnings("unchecked")
  protected static Object hook(MethodToInvoke method, FirestoreMessage defaultInstance) {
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

  /** A builder with no setters of its own, for a message whose own builder is left out. */
  public static final class PlainBuilder extends GeneratedMessageLite.Builder {

    @SuppressWarnings("unchecked")
    public PlainBuilder(FirestoreMessage defaultInstance) {
      super(defaultInstance);
    }
  }
}
