// Stand-in for an ML Kit log event builder and a Firestore call provider (one renamed class).
package o;

public final class C0_2 {

    public Object d;
    public Object e;

    public C0_2(int kind) {
    }
}
