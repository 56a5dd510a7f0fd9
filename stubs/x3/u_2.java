// Stand-in for GMS measurement's flags: each answers its default value.
package x3;

public final class u_2 {

    public static final u_2 d = new u_2(86400000L);
    public static final u_2 C = new u_2(15000L);
    public static final u_2 Q0 = new u_2(false);
    public static final u_2 x0 = new u_2(90);

    private final Object c;

    public u_2(Object defaultValue) {
        this.c = defaultValue;
    }

    /** The flag value; the given override wins when non-null. */
    public Object a(Object override) {
        return override != null ? override : this.c;
    }
}
