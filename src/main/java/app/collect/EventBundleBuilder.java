package app.collect;

/** The builder of {@link EventBundle}. */
public final class EventBundleBuilder extends DefaultInstanceBuilder {

    public EventBundleBuilder(EventBundle defaultInstance) {
        super(defaultInstance);
    }
}
