package oblanex;

import java.util.regex.Pattern;

/** Names of the files of an asset pack on disk. */
public final class PackFiles {
    /** A pack chunk: its number, a dash, its slice, then ".dat". */
    public static final Pattern NAME_PATTERN = Pattern.compile("[0-9]+-[A-Za-z0-9_]+\\.dat");

    private PackFiles() {
    }
}
