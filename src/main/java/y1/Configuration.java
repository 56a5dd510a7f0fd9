package y1;

/** WorkManager's configuration, handed to the schedulers; it carries no settings of its own here. */
public final class Configuration {}
