// Stand-in for protobuf-lite's enum value map: hands on to protobuf-javalite's Internal.EnumLiteMap.
package protolite;

import com.google.protobuf.Internal;

public interface EnumValueMap extends Internal.EnumLiteMap<EnumLite> {
}
