// Stand-in for ML Kit's log options builder: the options record.
package A4;

public final class D_2 {

    public Object c;

    public D_2(int kind, boolean unused) {
    }
}
