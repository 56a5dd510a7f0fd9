package xyz.velvira.galaxy.device;

import app.codec.C6_2;

/** System role that grants the exemption, with its wire value. */
public enum UnusedAppRestrictionsSystemExemptionReason {
    NOTIFICATION_LISTENER("notificationListener"),
    ACCESSIBILITY_SERVICE("accessibilityService");

    private static final a7.a_2 $ENTRIES = C6_2.a(values());
    /**
     * The string used on the wire; renaming the constant leaves it unchanged, but editing this
     * value changes what is sent.
     */
    private final String wireValue;

    UnusedAppRestrictionsSystemExemptionReason(String wireValue) {
        this.wireValue = wireValue;
    }

    public static a7.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getWireValue() {
        return wireValue;
    }
}
