// Stand-in for AppCompat's ActionMenuPresenter: menu, menu view, overflow popup and pending open.
package androidx.appcompat.widget;

import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

public final class ActionMenuPresenter {

    public MenuBuilder mMenu;
    public View mMenuView;
    public MenuPopupHelper mOverflowPopup;
    public Object mPostedOpenRunnable;

    /** The overflow menu's popup: its anchor view and show. */
    public static final class OverflowPopup extends MenuPopupHelper {

        public View mAnchorView;

        public OverflowPopup(View anchor) {
            this.mAnchorView = anchor;
        }

        /** Shows the popup at the offsets. */
        public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
            if (this.mAnchorView == null) {
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            }
            this.showing = true;
        }
    }
}
