// Stand-in for GMS Wrappers: the package manager wrapper of a context.
package pmlookup;

import android.content.Context;

import pmwrap.PackageManagerWrapper;

public final class Wrappers {
    private Wrappers() {
    }

    public static PackageManagerWrapper of(Context context) {
        return new PackageManagerWrapper(context);
    }
}
