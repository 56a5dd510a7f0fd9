package app.codec;

import com.google.common.base.Strings;

/** Guava's lenient formatting under the renamed name the decompiled code calls. */
public final class U7_2 {

    private U7_2() {
    }

    public static String a(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }
}
