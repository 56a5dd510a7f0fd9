package app.codec;

import kotlin.ResultKt;

/** Kotlin's Result.throwOnFailure under the renamed name the decompiled continuations call. */
public final class ErrorResultFactory {

    private ErrorResultFactory() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
