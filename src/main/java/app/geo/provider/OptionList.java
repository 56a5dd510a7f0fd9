package app.geo.provider;

/** A repeated bool field of a geo message. */
public interface OptionList {
}
