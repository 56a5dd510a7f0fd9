// Stands in for an ML Kit log event builder (kind, d and e).
package o;

public class C0_2 {
  /** The scanner variant. */
  public Object d;
  /** The log event's details. */
  public Object e;

  public C0_2(int kind) {
  }
}
