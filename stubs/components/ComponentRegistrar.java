// Stand-in for Firebase components' ComponentFactory: creates a component from its container.
package components;

public interface ComponentRegistrar {

    Object createComponent(ComponentContainer container);
}
