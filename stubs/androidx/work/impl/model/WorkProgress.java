// Stand-in for AndroidX WorkManager's WorkProgress: a work spec id and its progress data.
package androidx.work.impl.model;

public final class WorkProgress {
    public final String workSpecId;
    public final y1.Data progress;

    public WorkProgress(String workSpecId, y1.Data progress) {
        this.workSpecId = workSpecId;
        this.progress = progress;
    }
}
