// PerfMark under the renamed name the decompiled gRPC code calls; hands on to it.
package tracing;

import io.perfmark.PerfMark;

public final class Tracer {
    public static final Object impl = PerfMark.class;

    private Tracer() {
    }

    public static void begin() {
        PerfMark.startTask("OkHttpClientStream$Sink.writeHeaders");
    }
}
