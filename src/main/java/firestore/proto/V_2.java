package firestore.proto;

import D6.e0_2;

/**
 * Holds the gRPC method descriptors of google.firestore.v1.Firestore, each built once by its first
 * caller under this class's lock.
 */
public final class V_2 {

  // RunAggregationQuery (server streaming).
  public static volatile e0_2 c;

  private V_2() {}
}
