// Stand-in for GMS measurement's session stitching: whether a stored token must go.
package x3;

public final class o0_2 {

    public final b0_2 a;

    public o0_2(b0_2 measurement) {
        this.a = measurement;
    }

    /** Whether analytics storage is denied. */
    public boolean c() {
        return !this.a.prefs.y().i(l0_2.ANALYTICS_STORAGE);
    }

    /** Whether a token is stored. */
    public boolean d() {
        return this.a.prefs.w0.h() != null;
    }
}
