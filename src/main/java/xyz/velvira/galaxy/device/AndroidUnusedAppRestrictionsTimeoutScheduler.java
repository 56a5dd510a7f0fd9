/*
 * Posts a delayed action on a Handler, the main-looper one unless another is injected. It returns
 * a handle that removes that exact Runnable; cancelling after the action has run has no effect.
 */
package xyz.velvira.galaxy.device;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidUnusedAppRestrictionsTimeoutScheduler implements UnusedAppRestrictionsTimeoutScheduler {
    private final Handler handler;

    public AndroidUnusedAppRestrictionsTimeoutScheduler() {
        // Mask bit 1 makes the synthetic constructor replace the null with a main-Looper Handler.
        this(null, 1, null);
    }

    public AndroidUnusedAppRestrictionsTimeoutScheduler(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    public AndroidUnusedAppRestrictionsTimeoutScheduler(Handler handler, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new Handler(Looper.getMainLooper()) : handler);
    }

    @Override
    public UnusedAppRestrictionsTimeoutHandle schedule(long delayMillis, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        final Runnable runnable = new midetix.PluginRunnable(2, action);
        // postDelayed returns false when the Looper is quitting. Throwing here means no caller
        // holds a handle for a timeout that will never fire.
        if (!this.handler.postDelayed(runnable, delayMillis)) {
            throw new IllegalStateException("Unable to schedule unused app restrictions timeout");
        }
        return () -> this.handler.removeCallbacks(runnable);
    }

    public static void runScheduledAction(kotlin.jvm.functions.Function0 action) {
        action.invoke();
    }
}
