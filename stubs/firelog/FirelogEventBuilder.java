// Stand-in for Firelog's event settings builder.
package firelog;

public final class FirelogEventBuilder {
}
