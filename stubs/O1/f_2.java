// Stand-in for a Talsec context module: a session module with its own lazy value.
package O1;

public final class f_2 extends M0_2 {

    public Object k_2;
}
