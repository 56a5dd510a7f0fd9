// AndroidX core's ContextCompat.registerReceiver under the renamed name; hands on to the platform.
package e0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class c_2 {

    private c_2() {
    }

    public static void d(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }
}
