// Stand-in for the state precondition check under its renamed name: hands on to Guava's Preconditions.
package preconditions;

import com.google.common.base.Preconditions;

public final class StateChecks {

    private StateChecks() {
    }

    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }
}
