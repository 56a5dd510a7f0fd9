// Stand-in for the string-builder helper R8 outlined from AutoValue toString code: appends three strings and builds.
package util;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static String concat(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
