package app.geo.provider;

/** Marks a geo message or its builder. */
public interface MessageOrBuilder {
}
