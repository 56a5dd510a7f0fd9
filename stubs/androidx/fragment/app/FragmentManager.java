// Stand-in for AndroidX Fragment's FragmentManager: keeps the menus prepared.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public final class FragmentManager {

    /** The menus prepared, in order. */
    public final List<Object> preparedMenus = new ArrayList<>();

    public void dispatchPrepareOptionsMenu(Object menu) {
        this.preparedMenus.add(menu);
    }
}
