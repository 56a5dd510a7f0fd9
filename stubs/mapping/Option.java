// Stand-in for the Firestore mapper's options.
package mapping;

public final class Option {

    public static final Option defaults = new Option();

    private Option() {
    }
}
