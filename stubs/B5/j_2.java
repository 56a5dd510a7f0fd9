// Stands in for gRPC's MethodDescriptor.Builder under a renamed name (its fields, built by the real builder),
// and for a Play Core Tasks task that uses b as its lock and e as its failure (one renamed class).
package B5;

import D6.e0_2;
import io.grpc.MethodDescriptor;

public class j_2 {
  /** sampled to local tracing */
  public boolean a;
  /** request marshaller; the task's lock */
  public Object b = new Object();
  /** response marshaller */
  public Object c;
  /** method type */
  public Object d;
  /** full method name; the task's failure */
  public Object e;

  @SuppressWarnings({"rawtypes", "unchecked"})
  public e0_2 k() {
    return new e0_2(MethodDescriptor.newBuilder((MethodDescriptor.Marshaller) b, (MethodDescriptor.Marshaller) c)
        .setType((MethodDescriptor.MethodType) d)
        .setFullMethodName((String) e)
        .setSampledToLocalTracing(a)
        .build());
  }
}
