// Stand-in for RecyclerView's ViewBoundsCheck.Callback.
package layout;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getChildStart(View view);

    int getChildEnd(View view);

    int getParentStart();

    int getParentEnd();
}
