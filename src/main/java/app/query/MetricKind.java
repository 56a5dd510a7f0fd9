package app.query;

import com.google.protobuf.Internal.EnumLite;

/** The kind of a metric, by its protobuf number. */
public enum MetricKind implements EnumLite {
    METRIC_KIND_UNSPECIFIED(0),
    GAUGE(1),
    DELTA(2),
    CUMULATIVE(3);

    private final int number;

    MetricKind(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return number;
    }
}
