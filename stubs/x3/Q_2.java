// Stand-in for GMS measurement's long preference in the measurement preferences.
package x3;

public final class Q_2 {

    private final S_2 a;
    private final String b;

    public Q_2(S_2 prefs, String key) {
        this.a = prefs;
        this.b = key;
    }

    public long a() {
        return this.a.v().getLong(this.b, 0L);
    }

    public void b(long value) {
        this.a.v().edit().putLong(this.b, value).apply();
    }
}
