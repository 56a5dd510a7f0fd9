package xyz.velvira.galaxy.device;

import app.codec.C6_2;

/** System role that grants the exemption, with its wire value. */
public enum UnusedAppRestrictionsSystemExemptionReason {
    NOTIFICATION_LISTENER("notificationListener"),
    ACCESSIBILITY_SERVICE("accessibilityService");

    private static final kotlin.enums.EnumEntries $ENTRIES = C6_2.a(values());
    /**
     * The string used on the wire; renaming the constant leaves it unchanged, but editing this
     * value changes what is sent.
     */
    private final String wireValue;

    UnusedAppRestrictionsSystemExemptionReason(String wireValue) {
        this.wireValue = wireValue;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getWireValue() {
        return wireValue;
    }
}
