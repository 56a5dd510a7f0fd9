package app.codec;

import kotlin.ResultKt;

/** Kotlin's Result helpers under the renamed name the decompiled code calls. */
public final class R5_2 {

    private R5_2() {
    }

    /** createFailure: the value a failed Result holds. */
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** throwOnFailure: throws the exception a failed Result holds. */
    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
