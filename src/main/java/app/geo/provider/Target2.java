package app.geo.provider;

/** An enum value of a geo message; MessageMap refuses to hash one. */
public interface Target2 {
}
