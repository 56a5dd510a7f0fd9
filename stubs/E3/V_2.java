// Stand-in for a Play Core asset packs extraction task.
package E3;

public final class V_2 extends A4.q_2 {

    public V_2(int sessionId) {
        super(sessionId);
    }
}
