// Stand-in for AndroidX core's MenuHostHelper: its menu providers.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {

    public final CopyOnWriteArrayList<MenuProvider> mMenuProviders = new CopyOnWriteArrayList<>();
}
