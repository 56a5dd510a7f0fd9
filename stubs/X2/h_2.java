// Stand-in for GMS base's IAccountAccessor.
package X2;

import android.os.IInterface;

public interface h_2 extends IInterface {
}
