// Stand-in for ML Kit's barcode scanner resource: detector, variant, logger and options.
package B5;

import com.google.mlkit.common.sdkinternal.ModelResource;

public final class g_2 extends ModelResource {

    /** Set once any scanner was closed. */
    public static boolean anyClosed;

    public final f_2 detector;
    public final boolean thick;
    public final app.codec.ScannerEventLogger logger;
    public final Object options;

    public g_2(f_2 detector, boolean thick, app.codec.ScannerEventLogger logger, Object options) {
        this.detector = detector;
        this.thick = thick;
        this.logger = logger;
        this.options = options;
    }
}
