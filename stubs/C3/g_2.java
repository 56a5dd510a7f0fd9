// Stand-in for GMS Tasks' RuntimeExecutionException.
package C3;

public final class g_2 extends RuntimeException {

    public g_2(Throwable cause) {
        super(cause);
    }
}
