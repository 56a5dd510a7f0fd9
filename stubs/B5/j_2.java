// Stands in for gRPC's MethodDescriptor.Builder under a renamed name: its fields, built by the real builder.
package B5;

import D6.e0_2;
import io.grpc.MethodDescriptor;

public class j_2 {
  /** sampled to local tracing */
  public boolean a;
  /** request marshaller */
  public Object b;
  /** response marshaller */
  public Object c;
  /** method type */
  public Object d;
  /** full method name */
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
