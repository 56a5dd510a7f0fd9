// Stand-in for AppCompat's ActionMenuView: its menu-item listener and presenter.
package androidx.appcompat.widget;

public class ActionMenuView {

    public A.f_2 mMenuBuilderCallback;
    public ActionMenuPresenter mPresenter;
}
