package y1;

import java.util.Map;

/** Work data: named values handed to and reported by a worker. */
public final class Data {
    public final Map<String, Object> values;

    public Data(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "Data " + values;
    }
}
