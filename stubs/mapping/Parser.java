// Stand-in for Firestore's CustomClassMapper: plain values pass as they are (no POJO mapping).
package mapping;

public final class Parser {

    private Parser() {
    }

    public static Object convert(Object value, Option option) {
        return value;
    }
}
