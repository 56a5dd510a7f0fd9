package app.codec;

/** Barcode scanner log event types. */
public enum a6_2 {
    ON_DEVICE_BARCODE_CLOSE
}
