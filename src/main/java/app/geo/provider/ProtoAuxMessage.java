package app.geo.provider;

/** A sub-message field type of ProtoCompositeMessage and ProtoMixedMessage, with its fields left out. */
public final class ProtoAuxMessage {
}
