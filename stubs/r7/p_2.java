// Kotlin's kotlin.text.StringsKt (its JVM part) under the renamed name the decompiled code calls; hands on to it.
package r7;

import kotlin.text.StringsKt;

public final class p_2 {

    private p_2() {
    }

    /** endsWith(suffix), case-sensitive */
    public static boolean i(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
