/*
 * Names the two system roles that can grant the exemption and pairs each with a camelCase wire
 * value that callers read through getWireValue.
 */
package xyz.velvira.galaxy.device;

import kotlin.enums.EnumEntriesKt;

/** System role that grants the exemption, with its wire value. */
public enum UnusedAppRestrictionsSystemExemptionReason {
    NOTIFICATION_LISTENER("notificationListener"),
    ACCESSIBILITY_SERVICE("accessibilityService");

    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Differs from name(): NOTIFICATION_LISTENER's value is "notificationListener", so anything
     * matching on the wire string must use getWireValue.
     */
    private final String wireValue;

    UnusedAppRestrictionsSystemExemptionReason(String wireValue) {
        this.wireValue = wireValue;
    }

    /**
     * Returns the one list built from values() at class load, in declaration order.
     */
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getWireValue() {
        return wireValue;
    }
}
