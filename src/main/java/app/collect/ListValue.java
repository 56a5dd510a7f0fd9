package app.collect;

/** A list value of measurement's expression engine, whose keys {@link ConcatIterator} walks. */
public final class ListValue {
}
