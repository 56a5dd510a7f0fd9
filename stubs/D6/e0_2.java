// Stands in for gRPC's MethodDescriptor under a renamed name: holds the real io.grpc.MethodDescriptor.
package D6;

import B5.j_2;
import io.grpc.MethodDescriptor;

public class e0_2 {
  /** The real descriptor this name stands for. */
  public final MethodDescriptor<?, ?> descriptor;

  public e0_2(MethodDescriptor<?, ?> descriptor) {
    this.descriptor = descriptor;
  }

  /** newBuilder */
  public static j_2 c() {
    return new j_2();
  }

  /** generateFullMethodName */
  public static String b(String service, String method) {
    return MethodDescriptor.generateFullMethodName(service, method);
  }
}
