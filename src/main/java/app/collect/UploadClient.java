package app.collect;

/** The measurement service client that asks for a batch upload. */
public final class UploadClient {
}
