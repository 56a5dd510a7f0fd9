// Stand-in for the measurement SDK's event logger interface.
package measurement;

import android.os.Bundle;

public interface Sender {

    void logEvent(String appId, String name, Bundle bundle);
}
