// Stand-in for GMS's module install callback binder: completes its task source on any answer.
package modules;

import android.os.Parcel;

import app.collect.BinderInterfaceStub;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultStub extends BinderInterfaceStub {
    public static final String DESCRIPTOR = "modules.ModuleInstallCallbacks";
    public final int kind;
    public final TaskCompletionSource source;

    public ResultStub(int kind, TaskCompletionSource source) {
        super(DESCRIPTOR);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        source.getTask().trySetResult(null);
        return true;
    }
}
