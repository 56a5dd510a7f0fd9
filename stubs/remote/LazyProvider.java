// Stand-in for Play Core's lazy dependency provider.
package remote;

public interface LazyProvider {
    Object get();
}
