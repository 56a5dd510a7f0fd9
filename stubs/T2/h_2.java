// Stand-in for GMS cloud messaging's connection lambda: kind 0 sends the queued requests.
package T2;

public final class h_2 implements Runnable {

    private final j_2 a;

    public h_2(j_2 connection, int kind) {
        this.a = connection;
    }

    @Override
    public void run() {
        this.a.e();
    }
}
