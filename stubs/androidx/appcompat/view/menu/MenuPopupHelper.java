// Stand-in for AppCompat's MenuPopupHelper: whether it shows.
package androidx.appcompat.view.menu;

public class MenuPopupHelper {

    protected boolean showing;

    public boolean isShowing() {
        return this.showing;
    }
}
