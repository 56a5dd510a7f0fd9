// Stand-in for GMS measurement's bundle preference (default event parameters), kept in memory.
package x3;

import android.os.Bundle;

public final class R_2 {

    private final Bundle a = new Bundle();

    public Bundle o() {
        return new Bundle(this.a);
    }
}
