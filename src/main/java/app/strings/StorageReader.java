package app.strings;

/** Storage a session reads its saved state from. */
public interface StorageReader {
}
