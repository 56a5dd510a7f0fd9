// Stand-in for protobuf-lite's enum value type: hands on to protobuf-javalite's Internal.EnumLite.
package protolite;

import com.google.protobuf.Internal;

public interface EnumLite extends Internal.EnumLite {
}
