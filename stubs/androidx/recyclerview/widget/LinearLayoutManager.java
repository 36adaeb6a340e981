// Stand-in for AndroidX's LinearLayoutManager: one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
        // One fixed column with no scrolling, unlike AndroidX.
        super(1);
    }
}
