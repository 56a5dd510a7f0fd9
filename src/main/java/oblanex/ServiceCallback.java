package oblanex;

import android.os.Bundle;
import android.os.Parcel;

import app.collect.BinderInterfaceStub;
import app.strings.CompletionSource;

/**
 * The binder the service answers a call on: a bundle with an error code fails the completion
 * source with an {@link AssetPackException}; any other answer completes it.
 */
public class ServiceCallback extends BinderInterfaceStub {
    public static final String DESCRIPTOR = "oblanex.AssetPackServiceCallback";
    public static final String ERROR_CODE = "error_code";

    public final AssetPackService service;
    public final CompletionSource source;

    public ServiceCallback(AssetPackService service, CompletionSource source) {
        super(DESCRIPTOR);
        this.service = service;
        this.source = source;
    }

    /** The result a successful answer completes the source with. */
    protected Object result(Bundle answer) {
        return answer;
    }

    @Override
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        Bundle answer = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        if (answer != null && answer.getInt(ERROR_CODE) != 0) {
            source.setException(new AssetPackException(answer.getInt(ERROR_CODE)));
        } else {
            source.setResult(result(answer));
        }
        return true;
    }
}
