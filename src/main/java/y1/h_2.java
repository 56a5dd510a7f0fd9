package y1;

import java.util.Map;

/** Work data: named values handed to and reported by a worker. */
public final class h_2 {
    public final Map<String, Object> a;

    public h_2(Map<String, Object> values) {
        this.a = values;
    }

    @Override
    public String toString() {
        return "Data " + a;
    }
}
