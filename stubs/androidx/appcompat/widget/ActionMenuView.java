// Stand-in for AppCompat's ActionMenuView: its menu-item listener and presenter.
package androidx.appcompat.widget;

public class ActionMenuView {

    public A.f_2 v0;
    public o.i_2 u0;
}
