// Stand-in for RecyclerView.LayoutManager: its children, top and bottom paddings and height.
package layout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LayoutManagerBase {
    public final List<View> children = new ArrayList<>();
    public int paddingTop;
    public int paddingBottom;
    public int height;

    public View getChildAt(int index) {
        return children.get(index);
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }
}
