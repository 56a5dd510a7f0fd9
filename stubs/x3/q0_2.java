// Stand-in for GMS measurement's delayed frontend task: runs on the worker after its delay.
package x3;

public final class q0_2 {

    public final B0_2 a;
    public final b0_2 b;
    public final int d;

    /** The delay last scheduled, or -1. */
    public long c = -1L;

    public q0_2(B0_2 frontend, b0_2 measurement, int kind) {
        this.a = frontend;
        this.b = measurement;
        this.d = kind;
    }

    public void b(long delayMillis) {
        this.c = delayMillis;
    }
}
