// Stand-in for GMS measurement's flags: each answers its default value.
package x3;

public final class u_2 {

    public static final u_2 d = new u_2("measurement.monitoring.sample_period_millis", 86400000L);
    public static final u_2 C = new u_2("measurement.upload.initial_upload_delay_time", 15000L);
    public static final u_2 Q0 = new u_2("measurement.rb.attribution.enable_trigger_redaction", false);
    public static final u_2 x0 = new u_2("measurement.rb.attribution.service.trigger_uris_delay_seconds", 90);

    public final String b;
    private final Object c;

    public u_2(String name, Object defaultValue) {
        this.b = name;
        this.c = defaultValue;
    }

    /** The flag value; the given override wins when non-null. */
    public Object a(Object override) {
        return override != null ? override : this.c;
    }
}
