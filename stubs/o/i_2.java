// Stand-in for AppCompat's ActionMenuPresenter: menu, menu view, overflow popup and pending open.
package o;

import android.view.View;

public final class i_2 {

    public n.h_2 c;
    public View g;
    public n.l_2 Y;
    public Object s0;
}
