// Stand-in for Play Core asset packs' extraction failure: the session it hit (negative for none).
package E3;

public final class w_2 extends RuntimeException {

    public final int a;

    public w_2(String message, int sessionId) {
        super(message);
        this.a = sessionId;
    }
}
