// Stand-in for GMS Tasks' Task: the state reads callers make.
package C3;

public abstract class i_2 {

    /** isCanceled */
    public abstract boolean k();

    /** getResult: the failure comes wrapped in a {@link g_2}. */
    public abstract Object i();
}
