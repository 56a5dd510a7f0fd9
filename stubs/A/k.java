// Stands in for AndroidX camera2 interop's capture callback wrapper (renamed): the callback it forwards to.
package A;

public final class k {
  public final Object b;

  public k(Object callback) {
    b = callback;
  }
}
