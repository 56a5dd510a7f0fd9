// Stand-in for a Play Core asset packs extraction step: keeps the tasks handed to it.
package E3;

import java.util.ArrayList;
import java.util.List;

public class y_2 {

    public final List<A4.q_2> a = new ArrayList<>();

    public void a(A4.q_2 task) throws Exception {
        this.a.add(task);
    }
}
