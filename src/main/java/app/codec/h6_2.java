package app.codec;

/** The scanner options part of a barcode log event. */
public final class h6_2 {

    public final A4.D_2 a;

    public h6_2(A4.D_2 options) {
        this.a = options;
    }
}
