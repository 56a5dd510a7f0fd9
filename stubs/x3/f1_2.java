// Stand-in for GMS measurement's lifecycle component: its session tracker.
package x3;

public final class f1_2 {

    public final e1_2 f = new e1_2();
}
