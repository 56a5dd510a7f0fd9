package app.geo.provider;

/** The proto syntax the geo messages are written in. */
public enum SyntaxSettings {
   PROTO2
}
