// Stands in for two Firestore client continuations (renamed): 0 maps aggregation results by alias, 1 asks the call provider for a call.
package A4;

import D6.e0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;
import o.C0_2;

public final class n_2 implements Continuation {
  private final int kind;
  private final Object first;
  private final Object second;

  public n_2(int kind, Object first, Object second) {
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
      C0_2 provider = (C0_2) first;
      provider.methods.add((e0_2) second);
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
