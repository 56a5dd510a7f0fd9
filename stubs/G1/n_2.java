// Stand-in for AndroidX WorkManager's WorkProgress: a work spec id and its progress data.
package G1;

public final class n_2 {
    public final String a;
    public final y1.Data b;

    public n_2(String workSpecId, y1.Data progress) {
        this.a = workSpecId;
        this.b = progress;
    }
}
