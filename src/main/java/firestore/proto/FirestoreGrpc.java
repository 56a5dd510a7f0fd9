package firestore.proto;

import D6.e0_2;

/**
 * Holds the gRPC method descriptors of google.firestore.v1.Firestore, each built once by its first
 * caller under this class's lock.
 */
public final class FirestoreGrpc {

  // RunAggregationQuery (server streaming).
  public static volatile e0_2 getRunAggregationQueryMethod;

  private FirestoreGrpc() {}
}
