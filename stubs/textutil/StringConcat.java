// Stand-in for the string-builder helper the compiler emits for string templates.
package textutil;

public final class StringConcat {

    private StringConcat() {
    }

    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
