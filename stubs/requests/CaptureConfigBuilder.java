// Stand-in for CameraX's CaptureConfig.Builder: the capture options it collects.
package requests;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CaptureConfigBuilder {
    public final Options options = new Options();

    /** Stand-in for CameraX's MutableOptionsBundle. */
    public static final class Options {
        public final Map<Object, Object> values = new LinkedHashMap<>();

        public void insert(Object option, Object value) {
            values.put(option, value);
        }
    }
}
