package xyz.velvira.galaxy.device;

import android.os.Handler;

import i7.i_2;

/**
 * Wraps an Android Handler. Tasks run on whatever Looper the handler is bound to, not always the
 * main thread.
 */
public final class AndroidHandlerMainThreadScheduler implements AndroidPermissionMainThreadScheduler {
    private final Handler handler;

    public AndroidHandlerMainThreadScheduler(Handler handler) {
        i_2.e(handler, "handler");
        this.handler = handler;
    }

    /**
     * Returns Handler.post's result, which is false when the message could not be queued, for
     * example because its Looper is quitting.
     */
    @Override
    public boolean post(h7.a_2 task) {
        i_2.e(task, "task");
        return handler.post(() -> task.invoke());
    }

    @Override
    public boolean postDelayed(h7.a_2 task, long delayMillis) {
        i_2.e(task, "task");
        return handler.postDelayed(() -> task.invoke(), delayMillis);
    }
}
