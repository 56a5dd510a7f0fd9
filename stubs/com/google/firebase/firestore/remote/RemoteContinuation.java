// Stands in for two lambdas of the Firestore client's remote layer in one class, picked by kind: 0 maps aggregation
// results by alias (Datastore's continuation), 1 asks the call provider for a call (GrpcCallProvider's).
package com.google.firebase.firestore.remote;

import C3.a_2;
import C3.i_2;
import C3.r_2;
import io.grpc.MethodDescriptor;
import java.util.HashMap;
import java.util.Map;

public final class RemoteContinuation implements a_2 {
  private final int kind;
  private final Object first;
  private final Object second;

  public RemoteContinuation(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public Object j(i_2 task) throws Exception {
    r_2 done = (r_2) task;
    if (done.getException() != null) {
      throw done.getException();
    }
    if (kind == 1) {
      // The channel is there: the provider records the method and serves as the call.
      GrpcCallProvider provider = (GrpcCallProvider) first;
      provider.methods.add((MethodDescriptor<?, ?>) second);
      r_2 call = new r_2();
      call.r(provider);
      return call;
    }
    // Results by server alias become results by the field alias each one stands for.
    Map<?, ?> aliases = (Map<?, ?>) second;
    Map<Object, Object> results = new HashMap<>();
    for (Map.Entry<?, ?> entry : ((Map<?, ?>) done.getResult()).entrySet()) {
      results.put(aliases.get(entry.getKey()), entry.getValue());
    }
    return results;
  }
}
