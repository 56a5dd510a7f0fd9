// Stands in for the supplier of one fixed instance of Guava's Suppliers (ofInstance) as the measurement library shades it;
// its instance field is readable, which Guava's is not.
package suppliers;

import com.google.common.base.Supplier;

public final class InstanceSupplier implements Supplier {
    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return this.instance;
    }
}
