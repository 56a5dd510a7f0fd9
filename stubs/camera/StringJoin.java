// Stand-in for the string concatenation the Kotlin compiler emits for "a + b".
package camera;

public final class StringJoin {

    private StringJoin() {
    }

    public static String join(String first, String second) {
        return first.concat(second);
    }
}
