package xyz.velvira.galaxy.device;

import app.codec.C6_2;

/** Whether the user has exempted the app. */
public enum UnusedAppRestrictionsUserExemption {
    USER_EXEMPT,
    NOT_USER_EXEMPT,
    /**
     * UNKNOWN is a third outcome, kept apart from NOT_USER_EXEMPT.
     */
    UNKNOWN;

    private static final kotlin.enums.EnumEntries $ENTRIES = C6_2.a(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
