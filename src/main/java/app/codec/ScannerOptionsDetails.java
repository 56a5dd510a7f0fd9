package app.codec;

/** The scanner options part of a barcode log event. */
public final class ScannerOptionsDetails {

    public final A4.D_2 options;

    public ScannerOptionsDetails(A4.D_2 options) {
        this.options = options;
    }
}
