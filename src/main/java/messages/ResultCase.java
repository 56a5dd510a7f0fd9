/*
 * Three result cases, each holding a private int; RESULT_NOT_SET holds 0.
 */
package messages;

public enum ResultCase {
    ERROR(4),
    RESPONSE(5),
    RESULT_NOT_SET(0);

    private final int value;

    ResultCase(int value) {
        this.value = value;
    }
}
