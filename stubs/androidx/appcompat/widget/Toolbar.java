// Stand-in for AppCompat's Toolbar: its menu view and menu host.
package androidx.appcompat.widget;

public class Toolbar {

    public ActionMenuView a;
    public final q0.h_2 I0 = new q0.h_2();
}
