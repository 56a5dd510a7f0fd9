// Stand-in for AndroidX WorkManager's WorkSpec.IdAndState.
package G1;

public final class p_2 {
    public final String a;
    public final androidx.work.WorkInfo.State b;

    public p_2(String id, androidx.work.WorkInfo.State state) {
        this.a = id;
        this.b = state;
    }
}
