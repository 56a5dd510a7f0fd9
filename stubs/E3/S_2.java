// Stand-in for Play Core asset packs' pack task: pack name, pack version and asset version.
package E3;

public final class S_2 extends A4.q_2 {

    public final Object c;
    public final int d;
    public final long e;

    public S_2(int sessionId, String packName, int packVersion, long assetVersion) {
        super(sessionId);
        this.c = packName;
        this.d = packVersion;
        this.e = assetVersion;
    }
}
