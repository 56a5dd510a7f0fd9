/*
 * Three-state result of a system-role exemption check; getEntries exposes the constants in
 * declaration order.
 */
package xyz.velvira.galaxy.device;

import kotlin.enums.EnumEntriesKt;

/** Whether a system role exempts the app. */
public enum UnusedAppRestrictionsSystemExemption {
    EXEMPT,
    NOT_EXEMPT,
    UNKNOWN;

    /**
     * Built once from values(), so every getEntries call returns the same list rather than a fresh
     * array.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
