// Kotlin's kotlin.text.StringsKt under the renamed name the decompiled code calls; hands on to it.
package r7;

import kotlin.text.StringsKt;

public final class h_2 {

    private h_2() {
    }

    /** trim */
    public static CharSequence M(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** isBlank */
    public static boolean y(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** contains(other, ignoreCase) */
    public static boolean o(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
