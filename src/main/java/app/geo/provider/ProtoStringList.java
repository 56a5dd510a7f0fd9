package app.geo.provider;

/** A repeated string field of a geo message. */
public interface ProtoStringList {
}
