// Stand-in for GMS measurement's session tracker: counts its resets.
package x3;

public final class e1_2 {

    public int a;

    public void m() {
        this.a++;
    }
}
