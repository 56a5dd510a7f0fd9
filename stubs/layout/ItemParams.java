// Stand-in for RecyclerView.LayoutParams: margins and decoration insets.
package layout;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ItemParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemParams(int width, int height) {
        super(width, height);
    }
}
