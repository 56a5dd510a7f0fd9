package app.util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks: hands on to {@link Intrinsics}. */
public final class ObjectsUtil {
    private ObjectsUtil() {
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
