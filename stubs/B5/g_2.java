// Stand-in for ML Kit's barcode scanner resource: detector, variant, logger and options.
package B5;

public final class g_2 extends v5.e_2 {

    /** Set once any scanner was closed. */
    public static boolean k;

    public final f_2 e;
    public final boolean i;
    public final app.codec.ScannerEventLogger f;
    public final Object d;

    public g_2(f_2 detector, boolean thick, app.codec.ScannerEventLogger logger, Object options) {
        this.e = detector;
        this.i = thick;
        this.f = logger;
        this.d = options;
    }
}
