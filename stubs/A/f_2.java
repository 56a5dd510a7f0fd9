// Stand-in for AppCompat Toolbar's menu-item listener: the toolbar.
package A;

public final class f_2 {

    public final Object b;

    public f_2(Object toolbar) {
        this.b = toolbar;
    }
}
