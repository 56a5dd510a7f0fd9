package app.geo.provider;

/** A sub-message field type of ProtoCompositeMessage; the first commit holds none of its fields. */
public final class ProtoGroupValue {
}
