/*
 * Ties each value_type case to its field number and finds the case for a given number.
 */
package firestore.proto;

/** Which field of a Value's value_type oneof is set, by field number. */
public enum ValueTypeCase {
    NULL_VALUE(11),
    BOOLEAN_VALUE(1),
    INTEGER_VALUE(2),
    DOUBLE_VALUE(3),
    TIMESTAMP_VALUE(10),
    STRING_VALUE(17),
    BYTES_VALUE(18),
    REFERENCE_VALUE(5),
    GEO_POINT_VALUE(8),
    ARRAY_VALUE(9),
    MAP_VALUE(6),
    VALUETYPE_NOT_SET(0);
    private final int value;
    private ValueTypeCase(int value) {
      this.value = value;
    }

    /**
     * Linear scan of values(): forNumber(17) gives STRING_VALUE, while a number no constant holds,
     * such as 4, gives null rather than throwing.
     */
    public static ValueTypeCase forNumber(int value) {
        for (ValueTypeCase typeCase : values()) {
            if (typeCase.value == value) {
                return typeCase;
            }
        }
        return null;
    }
}
