package app.collect;

/** The event configuration that {@link EventSupplier} hands out. */
public interface EventConfig {
}
