/*
 * Stores the extras of each broadcast matching ACTION, so lastState holds the newest one received.
 */
package oblanex;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import listeners.ListenerRegistry;

/** Listens, while active, for asset-pack state broadcasts and keeps the last state. */
public final class PackStateRegistry extends ListenerRegistry {
    public static final String ACTION = "oblanex.PACK_STATE_UPDATE";
    public Bundle lastState;

    public PackStateRegistry(Context context) {
        super(context, new IntentFilter(ACTION));
    }

    @Override
    protected synchronized void onReceive(Context context, Intent intent) {
        // Overwrites rather than merges; an intent with no extras sets lastState back to null.
        lastState = intent.getExtras();
    }
}
