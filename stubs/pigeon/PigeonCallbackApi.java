// Stand-in for freeRASP's Pigeon Flutter API: the messenger and channel suffix its messages go out on.
package pigeon;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PigeonCallbackApi {

    public static final Lazy codec = LazyKt.lazy(() -> new MessageCodec<Object>() {
    });

    public final BinaryMessenger messenger;

    public final String channelSuffix;

    public PigeonCallbackApi(BinaryMessenger messenger, String channelSuffix) {
        this.messenger = messenger;
        this.channelSuffix = channelSuffix;
    }
}
