// Stand-in for Firebase Performance's TraceMetric message (what a trace reports) and its Builder.
package com.google.firebase.perf.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TraceMetric {

    public final String name;

    public final long clientStartTimeUs;

    public final long durationUs;

    public final Map<String, Long> counters;

    public final List<TraceMetric> subtraces;

    public final Map<String, String> customAttributes;

    public final List<PerfSession> perfSessions;

    public TraceMetric(String name, long clientStartTimeUs, long durationUs, Map<String, Long> counters,
            List<TraceMetric> subtraces, Map<String, String> customAttributes, List<PerfSession> perfSessions) {
        this.name = name;
        this.clientStartTimeUs = clientStartTimeUs;
        this.durationUs = durationUs;
        this.counters = counters;
        this.subtraces = subtraces;
        this.customAttributes = customAttributes;
        this.perfSessions = perfSessions;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {

        private String name = "";

        private long clientStartTimeUs;

        private long durationUs;

        private final Map<String, Long> counters = new LinkedHashMap<>();

        private final List<TraceMetric> subtraces = new ArrayList<>();

        private final Map<String, String> customAttributes = new LinkedHashMap<>();

        private final List<PerfSession> perfSessions = new ArrayList<>();

        /**
         * Stores a null name, unlike the generated setter, which throws NullPointerException.
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setClientStartTimeUs(long micros) {
            this.clientStartTimeUs = micros;
            return this;
        }

        public Builder setDurationUs(long micros) {
            this.durationUs = micros;
            return this;
        }

        public Builder putCounters(String key, long value) {
            counters.put(key, value);
            return this;
        }

        /**
         * Takes a null subtrace, failing only later in build's List.copyOf; the generated adder
         * throws at once.
         */
        public Builder addSubtraces(TraceMetric subtrace) {
            subtraces.add(subtrace);
            return this;
        }

        public Builder putAllCustomAttributes(Map<String, String> values) {
            customAttributes.putAll(values);
            return this;
        }

        public Builder addAllPerfSessions(Iterable<PerfSession> values) {
            for (PerfSession session : values) {
                perfSessions.add(session);
            }
            return this;
        }

        /**
         * Returns Object, whereas the generated builder's build returns TraceMetric, so callers
         * here must cast.
         */
        public Object build() {
            return new TraceMetric(name, clientStartTimeUs, durationUs, Collections.unmodifiableMap(new LinkedHashMap<>(counters)),
                    List.copyOf(subtraces), Collections.unmodifiableMap(new LinkedHashMap<>(customAttributes)), List.copyOf(perfSessions));
        }
    }
}
