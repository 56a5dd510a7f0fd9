// Stand-in for GMS base's GoogleApiManager: the connections by API key.
package W2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e_2 {

    public final Map<b_2, p_2> j = new ConcurrentHashMap<>();
}
