// Stand-in for GMS base's ApiKey.
package W2;

public final class b_2 {
}
