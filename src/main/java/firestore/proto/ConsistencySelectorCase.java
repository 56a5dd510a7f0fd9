/*
 * Names each consistency-selector oneof case with its field number (4, 5 or 6); 0 means no case is
 * set.
 */
package firestore.proto;

public enum ConsistencySelectorCase {
    TRANSACTION(4),
    NEW_TRANSACTION(5),
    READ_TIME(6),
    CONSISTENCYSELECTOR_NOT_SET(0);
    private final int value;
    private ConsistencySelectorCase(int value) {
      this.value = value;
    }
}
