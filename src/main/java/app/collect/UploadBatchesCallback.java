package app.collect;

import android.os.Parcel;
import tasks.CompletionTask;

public final class UploadBatchesCallback extends BinderInterfaceStub implements UploadBatchesListener {
    public final CompletionTask callback;

    public UploadBatchesCallback(UploadClient z, CompletionTask task) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.callback = task;
    }

    @Override
    public final void onComplete() {
        this.callback.run();
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) {
        int n = 0;
        if (i == n + 2) {
            this.onComplete();
            n = 1;
        }
        return n != 0;
    }
}
