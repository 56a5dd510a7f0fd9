// Stands in for a Play Core Tasks task that uses b as its lock and e as its failure.
package B5;

public class j_2 {
  /** the task's lock */
  public Object b = new Object();
  /** the task's failure */
  public Object e;
}
