// Stand-in for AppCompat's overflow popup: its anchor view and show.
package o;

import android.view.View;

public final class f_2 extends n.l_2 {

    public View e;

    public f_2(View anchor) {
        this.e = anchor;
    }

    /** Shows the popup at the offsets. */
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        if (this.e == null) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
        this.a = true;
    }
}
