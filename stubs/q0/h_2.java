// Stand-in for AndroidX core's MenuHostHelper: its menu providers.
package q0;

import java.util.concurrent.CopyOnWriteArrayList;

public final class h_2 {

    public final CopyOnWriteArrayList<j_2> b = new CopyOnWriteArrayList<>();
}
