/*
 * Adapts an Android Handler to the main-thread scheduler interface: each Kotlin task is wrapped in
 * a Runnable and handed to the Handler, so it runs on whatever Looper that Handler is bound to.
 * The boolean returned is the Handler's own answer, which is false when the message could not be
 * queued.
 */
package xyz.velvira.galaxy.device;

import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

public final class AndroidHandlerMainThreadScheduler implements AndroidPermissionMainThreadScheduler {
    private final Handler handler;

    public AndroidHandlerMainThreadScheduler(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    @Override
    public boolean post(kotlin.jvm.functions.Function0<kotlin.Unit> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        return handler.post(new MainThreadRunnable(0, task));
    }

    @Override
    public boolean postDelayed(kotlin.jvm.functions.Function0<kotlin.Unit> task, long delayMillis) {
        Intrinsics.checkNotNullParameter(task, "task");
        return handler.postDelayed(new MainThreadRunnable(1, task), delayMillis);
    }

    static void runPostTask(kotlin.jvm.functions.Function0<kotlin.Unit> task) {
        task.invoke();
    }

    static void runPostDelayedTask(kotlin.jvm.functions.Function0<kotlin.Unit> task) {
        task.invoke();
    }
}
