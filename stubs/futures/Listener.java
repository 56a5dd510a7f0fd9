// Stand-in for AndroidX CallbackToFutureAdapter.Resolver: attaches a completer.
package futures;

import concurrent.Completer;

public interface Listener {

    Object setFutureResult(Completer completer);
}
