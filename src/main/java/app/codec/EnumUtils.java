package app.codec;

/** The unboxed lookup of the measurement messages' primary type enum. */
public final class EnumUtils {

    private EnumUtils() {
    }

    /** The enum value (its ordinal + 1) for a stored number 0 to 2; 0 when the number is unknown. */
    public static int forNumber(int number) {
        return number >= 0 && number <= 2 ? number + 1 : 0;
    }
}
