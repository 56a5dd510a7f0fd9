// Stand-in for ML Kit's log task: builds the event and hands it to the logger.
package F6;

public final class a_2 implements Runnable {

    private final app.codec.ScannerEventLogger a;
    private final A4.e_2 b;
    private final app.codec.ScannerEventName c;
    private final String d;

    public a_2(app.codec.ScannerEventLogger logger, A4.e_2 event, app.codec.ScannerEventName type, String key, int unused, boolean unused2) {
        this.a = logger;
        this.b = event;
        this.c = type;
        this.d = key;
    }

    @Override
    public void run() {
        this.a.log(this.b.call(), this.c, this.d);
    }
}
