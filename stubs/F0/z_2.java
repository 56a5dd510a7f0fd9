// Stand-in for AndroidX Fragment's menu provider: the fragment manager it prepares menus on.
package F0;

import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentManager;

public final class z_2 implements MenuProvider {

    public final FragmentManager a;

    public z_2(FragmentManager manager) {
        this.a = manager;
    }
}
