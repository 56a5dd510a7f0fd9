// Stand-in for Play Core asset packs' extraction task base: the session it belongs to.
package A4;

public class q_2 {

    public final int b;

    public q_2(int sessionId) {
        this.b = sessionId;
    }
}
