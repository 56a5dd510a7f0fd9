// Stands in for two lambdas of the Firestore client's remote layer in one class, picked by kind: 0 maps aggregation
// results by alias (Datastore's continuation), 1 asks the call provider for a call (GrpcCallProvider's).
package com.google.firebase.firestore.remote;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import io.grpc.MethodDescriptor;
import java.util.HashMap;
import java.util.Map;

public final class RemoteContinuation implements Continuation {
  private final int kind;
  private final Object first;
  private final Object second;

  public RemoteContinuation(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public Object then(Task task) throws Exception {
    if (task.getException() != null) {
      throw task.getException();
    }
    if (kind == 1) {
      // The channel is there: the provider records the method and serves as the call.
      GrpcCallProvider provider = (GrpcCallProvider) first;
      provider.methods.add((MethodDescriptor<?, ?>) second);
      Task call = new Task();
      call.setResult(provider);
      return call;
    }
    // Results by server alias become results by the field alias each one stands for.
    Map<?, ?> aliases = (Map<?, ?>) second;
    Map<Object, Object> results = new HashMap<>();
    for (Map.Entry<?, ?> entry : ((Map<?, ?>) task.getResult()).entrySet()) {
      results.put(aliases.get(entry.getKey()), entry.getValue());
    }
    return results;
  }
}
