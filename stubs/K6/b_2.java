// Stands in for gRPC protobuf-lite's message marshaller under a renamed name: hands on to ProtoLiteUtils.
package K6;

import com.google.protobuf.MessageLite;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import java.io.InputStream;

public final class b_2 implements MethodDescriptor.Marshaller<MessageLite> {
  private final MethodDescriptor.Marshaller<MessageLite> marshaller;

  public b_2(MessageLite defaultInstance) {
    marshaller = ProtoLiteUtils.marshaller(defaultInstance);
  }

  @Override
  public InputStream stream(MessageLite value) {
    return marshaller.stream(value);
  }

  @Override
  public MessageLite parse(InputStream stream) {
    return marshaller.parse(stream);
  }
}
