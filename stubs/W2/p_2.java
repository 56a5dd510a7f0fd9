// Stand-in for GMS base's per-API connection: keeps the failures reported.
package W2;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public final class p_2 {

    public final List<ConnectionResult> a = new ArrayList<>();

    /** onConnectionFailed */
    public void o(ConnectionResult result, Exception exception) {
        this.a.add(result);
    }
}
