// Stand-in for the measurement SDK's flag registry: the list every flag read touches first.
package flags;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigConstants {

    public static final List values = new CopyOnWriteArrayList();

    private ConfigConstants() {
    }
}
