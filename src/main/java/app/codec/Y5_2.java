package app.codec;

/** The barcode scanner variant named in its log events. */
public enum Y5_2 {
    TYPE_THIN,
    TYPE_THICK
}
