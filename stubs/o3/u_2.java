// Stand-in for a GMS utility: whether the caller runs on the main thread.
package o3;

import android.os.Looper;

public final class u_2 {

    private u_2() {
    }

    public static boolean h() {
        return Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
