// Stand-in for Talsec's device lock check: its KeyguardManager source and the last result.
package O1;

public final class a1_2 {

    public final a_2 c;
    public Boolean a;

    public a1_2(a_2 keyguardSource) {
        this.c = keyguardSource;
    }

    public void c(boolean deviceSecure) {
        this.a = deviceSecure;
    }
}
