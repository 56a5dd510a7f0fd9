// Stand-in for GMS base's IAccountAccessor stub: its proxy kind.
package X2;

public final class a_2 {

    private a_2() {
    }

    public static final int h = 2;
}
