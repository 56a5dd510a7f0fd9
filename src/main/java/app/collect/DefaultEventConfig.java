package app.collect;

/** The event configuration in force when no flag service overrides it. */
public final class DefaultEventConfig implements EventConfig {
}
