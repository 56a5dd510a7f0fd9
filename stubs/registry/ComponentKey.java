// Stand-in for the Firebase component a factory asks its container for.
package registry;

public final class ComponentKey {
}
