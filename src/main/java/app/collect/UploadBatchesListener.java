package app.collect;

/** Told when an upload of measurement batches has finished. */
public interface UploadBatchesListener {

    void onComplete();
}
