// Stand-in for a CameraX future built through CallbackToFutureAdapter: keeps its completer.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class ChainedFuture {

    public CallbackToFutureAdapter.Completer completer;
}
