// Stands in for Guava's Supplier as the measurement library shades it.
package suppliers;

public interface ValueSupplier {

    Object get();
}
