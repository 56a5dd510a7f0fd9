// Stand-in for the measurement SDK's memoizing flag-accessor supplier: supplies one accessor object.
package collect;

public final class SettingsSupplier {

    public final Instance supplier;

    public SettingsSupplier(Object value) {
        this.supplier = new Instance(value);
    }

    public Object get() {
        return supplier.value;
    }

    /** The supplied object. */
    public static final class Instance {

        public final Object value;

        Instance(Object value) {
            this.value = value;
        }
    }
}
