package app.geo.provider;

/** A repeated int field of a geo message. */
public interface OptionValue {
}
