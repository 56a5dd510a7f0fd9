/*
 * Binder stub for the upload-batches callback interface that runs the given CompletionTask when
 * called. Transaction code 2 invokes onComplete and reports the call as handled; any other code
 * returns false without reading the parcels.
 */
package app.collect;

import android.os.Parcel;
import tasks.CompletionTask;

public final class UploadBatchesCallback extends BinderInterfaceStub implements UploadBatchesListener {
    public final CompletionTask callback;

    public UploadBatchesCallback(UploadClient client, CompletionTask task) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.callback = task;
    }

    @Override
    public final void onComplete() {
        this.callback.run();
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        int n = 0;
        if (code == n + 2) {
            this.onComplete();
            n = 1;
        }
        return n != 0;
    }
}
