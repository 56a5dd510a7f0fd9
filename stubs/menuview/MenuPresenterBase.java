// Stand-in for AppCompat's BaseMenuPresenter: its callback and root menu.
package menuview;

import menu.MenuCallback;
import menu.MenuModel;

public class MenuPresenterBase {
    public MenuCallback callback;
    public MenuModel rootMenu;
}
