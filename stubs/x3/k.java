// Stand-in for GMS measurement's delayed task: the time it is due (0 when not scheduled) and its work.
package x3;

public final class k {

    public long c;
    private final Runnable a;

    public k(Runnable work) {
        this.a = work;
    }

    public void a() {
        this.a.run();
    }
}
