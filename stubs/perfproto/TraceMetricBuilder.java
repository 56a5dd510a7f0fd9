// Stand-in for Firebase Performance's TraceMetric.Builder.
package perfproto;

import com.google.firebase.perf.v1.PerfSession;
import com.google.firebase.perf.v1.TraceMetric;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TraceMetricBuilder {

    private String name = "";

    private long clientStartTime;

    private long duration;

    private final Map<String, Long> counters = new LinkedHashMap<>();

    private final List<TraceMetric> subtraces = new ArrayList<>();

    private final Map<String, String> attributes = new LinkedHashMap<>();

    private final List<PerfSession> sessions = new ArrayList<>();

    public TraceMetricBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public TraceMetricBuilder setClientStartTime(long micros) {
        this.clientStartTime = micros;
        return this;
    }

    public TraceMetricBuilder setDuration(long micros) {
        this.duration = micros;
        return this;
    }

    public TraceMetricBuilder putCounter(String key, long value) {
        counters.put(key, value);
        return this;
    }

    public TraceMetricBuilder addSubtrace(TraceMetric subtrace) {
        subtraces.add(subtrace);
        return this;
    }

    public TraceMetricBuilder putAllAttributes(Map<String, String> values) {
        attributes.putAll(values);
        return this;
    }

    public TraceMetricBuilder addAllSessions(Iterable<PerfSession> values) {
        for (PerfSession session : values) {
            sessions.add(session);
        }
        return this;
    }

    public Object build() {
        return new TraceMetric(name, clientStartTime, duration, Collections.unmodifiableMap(new LinkedHashMap<>(counters)),
                List.copyOf(subtraces), Collections.unmodifiableMap(new LinkedHashMap<>(attributes)), List.copyOf(sessions));
    }
}
