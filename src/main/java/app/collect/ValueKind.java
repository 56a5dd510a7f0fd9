package app.collect;

/** The Java kind of a field's values. */
public enum ValueKind {
    INT
}
