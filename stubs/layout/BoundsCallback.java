// Stand-in for RecyclerView's ViewBoundsCheck.Callback.
package layout;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getDecoratedTop(View view);

    int getDecoratedBottom(View view);

    int getCurrentPosition();

    int getAvailableSpace();
}
