// Stands in for the Firestore client's core Target (renamed): the collection path it reads.
package u4;

public class M_2 {
  public final String path;

  public M_2(String path) {
    this.path = path;
  }
}
