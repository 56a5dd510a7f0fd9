// Stand-in for a plugin holding the context its receiver was registered on.
package E6;

import android.content.Context;

public final class a_2 {

    public final Context e;

    public a_2(Context context) {
        this.e = context;
    }
}
