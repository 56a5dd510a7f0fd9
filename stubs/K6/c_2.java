// Stands in for gRPC protobuf-lite's ProtoLiteUtils registry holder under a renamed name.
package K6;

import com.google.protobuf.ExtensionRegistryLite;

public final class c_2 {
  public static volatile ExtensionRegistryLite a = ExtensionRegistryLite.getEmptyRegistry();

  private c_2() {}
}
