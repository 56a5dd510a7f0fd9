// Stand-in for GMS measurement's app receiver: keeps the last broadcast it received.
package E1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class d_2 extends BroadcastReceiver {

    public final x3.b0_2 a;
    public Intent b;

    public d_2(x3.b0_2 measurement) {
        this.a = measurement;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.b = intent;
    }
}
