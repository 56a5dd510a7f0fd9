package app.collect;

/** Marks a class that declares measurement flags. */
public interface FlagsProvider {
}
