// Stand-in for a Play Core asset packs extraction task.
package E3;

public final class P extends A4.q_2 {

    public P(int sessionId) {
        super(sessionId);
    }
}
