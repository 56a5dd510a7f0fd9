// Stand-in for a CameraX future built through CallbackToFutureAdapter: keeps its completer.
package futures;

import concurrent.Completer;

public class ChainedFuture {

    public Completer completer;
}
