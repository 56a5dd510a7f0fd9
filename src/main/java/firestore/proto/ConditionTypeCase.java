/*
 * Names each condition oneof case with its field number; 0 means no case is set.
 */
package firestore.proto;

public enum ConditionTypeCase {
    EXISTS(1),
    UPDATE_TIME(2),
    CONDITIONTYPE_NOT_SET(0);
    private final int value;
    private ConditionTypeCase(int value) {
      this.value = value;
    }
}
