// Stand-in for GMS measurement's event logger: keeps the user properties and events.
package measurement;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VerdictFactory {
    public final Map<String, Object> userProperties = new LinkedHashMap<>();
    public final List<String> events = new ArrayList<>();
    public final List<Bundle> eventParams = new ArrayList<>();

    /**
     * Ignores timestamp and origin; a repeated name keeps only its last value.
     */
    public void setUserProperty(long timestamp, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    public void logEvent(long timestamp, Bundle params, String origin, String name) {
        events.add(name);
        eventParams.add(params);
    }
}
