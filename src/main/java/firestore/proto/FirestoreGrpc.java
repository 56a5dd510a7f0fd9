package firestore.proto;

import com.google.firestore.v1.RunAggregationQueryRequest;
import com.google.firestore.v1.RunAggregationQueryResponse;
import io.grpc.MethodDescriptor;

/**
 * Holds the gRPC method descriptors of google.firestore.v1.Firestore, each built once by its first
 * caller under this class's lock.
 */
public final class FirestoreGrpc {

  // RunAggregationQuery (server streaming).
  public static volatile MethodDescriptor<RunAggregationQueryRequest, RunAggregationQueryResponse> getRunAggregationQueryMethod;

  private FirestoreGrpc() {}
}
