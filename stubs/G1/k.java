// Stands in for AndroidX WorkManager's WorkGenerationalId (renamed): the work spec id.
package G1;

public final class k {
  public final String a;

  public k(String workSpecId) {
    a = workSpecId;
  }
}
