// Stand-in for google.type.LatLng's builder (protobuf-javalite).
package geoproto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.type.LatLng;

public final class LatLngBuilder extends GeneratedMessageLite.Builder<LatLng, LatLngBuilder> {

    public LatLngBuilder(LatLng defaultInstance) {
        super(defaultInstance);
    }

    public LatLngBuilder setLatitude(double value) {
        copyOnWrite();
        instance.setFields(value, instance.getLongitude());
        return this;
    }

    public LatLngBuilder setLongitude(double value) {
        copyOnWrite();
        instance.setFields(instance.getLatitude(), value);
        return this;
    }
}
