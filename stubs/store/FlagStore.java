// Stands in for Play services' phenotype flag store; no flag service here, so it holds no flags.
package store;

public final class FlagStore {
}
