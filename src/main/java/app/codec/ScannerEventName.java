package app.codec;

/** Barcode scanner log event types. */
public enum ScannerEventName {
    ON_DEVICE_BARCODE_CLOSE
}
