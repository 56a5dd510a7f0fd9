// Stand-in for RecyclerView.LayoutManager: its children, paddings and size.
package layout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LayoutManagerBase {
    public final List<View> children = new ArrayList<>();
    public int startPadding;
    public int endPadding;
    public int size;

    public View getChildAt(int index) {
        return children.get(index);
    }

    public int getStartPadding() {
        return startPadding;
    }

    public int getEndPadding() {
        return endPadding;
    }
}
