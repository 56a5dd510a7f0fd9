// Stands in for AndroidX WorkManager's WorkGenerationalId (G1.k in the decompiled code): the work spec id.
package androidx.work.impl.model;

public final class WorkGenerationalId {
  public final String workSpecId;

  public WorkGenerationalId(String workSpecId) {
    this.workSpecId = workSpecId;
  }
}
