// Stand-in for AndroidX WorkManager's WorkSpec.IdAndState.
package G1;

public final class p_2 {
    public final String a;
    public final work.H_2 b;

    public p_2(String id, work.H_2 state) {
        this.a = id;
        this.b = state;
    }
}
