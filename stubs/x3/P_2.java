// Stand-in for GMS measurement's boolean preference in the measurement preferences.
package x3;

public final class P_2 {

    private final S_2 a;
    private final String b;

    public P_2(S_2 prefs, String key) {
        this.a = prefs;
        this.b = key;
    }

    public void d(boolean value) {
        this.a.v().edit().putBoolean(this.b, value).apply();
    }
}
