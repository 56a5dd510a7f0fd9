package app.geo.provider;

/** A sub-message field type of ProtoCompositeMessage, with its fields left out. */
public final class ProtoDoubleValue {
}
