// Stand-in for a plugin's broadcast receiver: keeps the last intent it received.
package A4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class j_2 extends BroadcastReceiver {

    public Intent a;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.a = intent;
    }
}
