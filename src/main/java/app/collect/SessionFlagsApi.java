package app.collect;

/** Marks the class that declares the measurement session flags. */
public interface SessionFlagsApi {
}
