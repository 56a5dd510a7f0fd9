// Stand-in for AndroidX Fragment's menu provider: the fragment manager it prepares menus on.
package F0;

public final class z_2 implements q0.j_2 {

    public final y_2 a;

    public z_2(y_2 manager) {
        this.a = manager;
    }
}
