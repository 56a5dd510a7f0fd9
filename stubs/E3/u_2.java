// Stand-in for a Play Core asset packs extraction task.
package E3;

public final class u_2 extends A4.q_2 {

    public u_2(int sessionId) {
        super(sessionId);
    }
}
