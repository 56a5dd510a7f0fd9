package app.codec;

/** The barcode scanner variant named in its log events. */
public enum ScannerVariant {
    TYPE_THIN,
    TYPE_THICK
}
