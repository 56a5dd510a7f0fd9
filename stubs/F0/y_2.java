// Stand-in for AndroidX Fragment's FragmentManager: keeps the menus prepared.
package F0;

import java.util.ArrayList;
import java.util.List;

public final class y_2 {

    public final List<Object> a = new ArrayList<>();

    /** dispatchPrepareOptionsMenu */
    public void t(Object menu) {
        this.a.add(menu);
    }
}
