// Stands in for the supplier of one fixed instance of Guava's Suppliers (ofInstance) as the measurement library shades it.
package suppliers;

public final class MemoizedSupplier implements ValueSupplier {
    public final Object instance;

    public MemoizedSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return this.instance;
    }
}
