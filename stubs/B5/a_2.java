// Stand-in for ML Kit's barcode options to log-record conversion: the formats the options name.
package B5;

public final class a_2 {

    private a_2() {
    }

    public static Object a(Object options) {
        return String.valueOf(options);
    }
}
