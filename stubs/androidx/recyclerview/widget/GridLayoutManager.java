// Stand-in for AndroidX's GridLayoutManager: spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        // Only the span count is kept here; nothing scrolls, unlike AndroidX.
        super(spanCount);
    }
}
