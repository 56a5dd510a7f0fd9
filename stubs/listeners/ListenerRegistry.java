// Stand-in for Play Core's state-update listener registrar: a broadcast receiver registered while active.
package listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class ListenerRegistry {
    private final Context context;
    private final IntentFilter filter;
    public BroadcastReceiver receiver;
    public boolean active;

    protected ListenerRegistry(Context context, IntentFilter filter) {
        this.context = context;
        this.filter = filter;
    }

    protected abstract void onReceive(Context context, Intent intent);

    /** Registers the receiver when active, unregisters it when not. */
    public final synchronized void refresh() {
        if (active && receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ListenerRegistry.this.onReceive(context, intent);
                }
            };
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else if (!active && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
