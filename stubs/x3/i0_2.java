// Stand-in for GMS measurement's scion context: its context and worker scheduler.
package x3;

import android.content.Context;

public interface i0_2 {

    Context c();

    a0_2 b();
}
