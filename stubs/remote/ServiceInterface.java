// Stand-in for Play Core's asset-pack service interface (an IInterface).
package remote;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
