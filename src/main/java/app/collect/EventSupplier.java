package app.collect;

import suppliers.MemoizedSupplier;
import suppliers.ValueSupplier;

public final class EventSupplier implements ValueSupplier {
    public final MemoizedSupplier memoized;

    public EventSupplier() {
        DefaultEventConfig config = new DefaultEventConfig();
        this.memoized = new MemoizedSupplier(config);
    }

    @Override
    public final Object get() {
        return (EventConfig) this.memoized.instance;
    }
    public static final EventSupplier INSTANCE = new EventSupplier();
}
