// Stand-in for GMS measurement's logger: keeps its verbose and warning lines.
package measurement;

import java.util.ArrayList;
import java.util.List;

public class MeasurementLog {
    public final Channel verbose = new Channel();
    public final Channel warning = new Channel();

    public static final class Channel {
        public final List<String> lines = new ArrayList<>();

        public void log(String message) {
            lines.add(message);
        }

        public void log(Object value, String message) {
            lines.add(message + ": " + value);
        }
    }
}
