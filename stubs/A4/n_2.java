// Stands in for two Firestore client continuations (renamed): 0 maps aggregation results by alias, 1 asks the call provider for a call.
package A4;

import C3.a_2;
import C3.i_2;
import C3.r_2;
import com.google.firebase.firestore.remote.GrpcCallProvider;
import io.grpc.MethodDescriptor;
import java.util.HashMap;
import java.util.Map;

public final class n_2 implements a_2 {
  private final int kind;
  private final Object first;
  private final Object second;

  public n_2(int kind, Object first, Object second) {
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
