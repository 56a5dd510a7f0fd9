/*
 * Guava Supplier whose get returns the instance held by an InstanceSupplier built from a
 * DefaultEventConfig, cast to EventConfig; INSTANCE is a shared supplier.
 */
package app.collect;

import com.google.common.base.Supplier;
import suppliers.InstanceSupplier;

public final class EventSupplier implements Supplier {
    public final InstanceSupplier supplier;

    public EventSupplier() {
        DefaultEventConfig config = new DefaultEventConfig();
        this.supplier = new InstanceSupplier(config);
    }

    @Override
    public final Object get() {
        return (EventConfig) this.supplier.instance;
    }
    public static final EventSupplier INSTANCE = new EventSupplier();
}
