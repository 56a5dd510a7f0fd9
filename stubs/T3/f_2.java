// Stand-in for GMS measurement's string preference in the measurement preferences.
package T3;

public final class f_2 {

    private final x3.S_2 a;
    private final String b;

    public f_2(x3.S_2 prefs, String key) {
        this.a = prefs;
        this.b = key;
    }

    public String h() {
        return this.a.v().getString(this.b, null);
    }

    public void i(String value) {
        if (value == null) {
            this.a.v().edit().remove(this.b).apply();
        } else {
            this.a.v().edit().putString(this.b, value).apply();
        }
    }
}
