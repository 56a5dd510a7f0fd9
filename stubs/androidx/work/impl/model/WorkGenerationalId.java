// Stands in for AndroidX WorkManager's WorkGenerationalId: the work spec id.
package androidx.work.impl.model;

public final class WorkGenerationalId {
  public final String workSpecId;

  public WorkGenerationalId(String workSpecId) {
    this.workSpecId = workSpecId;
  }
}
