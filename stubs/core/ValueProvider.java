// Stand-in for Play Core's Provider: supplies a value.
package core;

public interface ValueProvider {
    Object createContextHolder();
}
