// Stand-in for the string-builder helper R8 outlined from AutoValue toString code.
package util;

public final class HashUtil {
    private HashUtil() {
    }

    public static String concat(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
