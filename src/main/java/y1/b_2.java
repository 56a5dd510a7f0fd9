package y1;

/** Work manager configuration; nothing here reads a setting from it yet. */
public final class b_2 {
}
