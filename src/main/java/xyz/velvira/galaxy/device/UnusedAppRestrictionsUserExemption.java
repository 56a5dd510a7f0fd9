/*
 * Three-state result of whether the user has exempted the app; getEntries exposes the constants in
 * declaration order.
 */
package xyz.velvira.galaxy.device;

import kotlin.enums.EnumEntriesKt;

/** Whether the user has exempted the app. */
public enum UnusedAppRestrictionsUserExemption {
    USER_EXEMPT,
    NOT_USER_EXEMPT,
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
