// Stand-in for AndroidX's RecyclerView: lays out every item in a grid of one or more columns, with
// no recycling or scrolling; removals and range changes update the laid-out items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridLayout {
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(1);
    }

    public void setLayoutManager(LayoutManager layout) {
        setColumnCount(layout.spanCount);
        refresh();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        refresh();
    }

    /**
     * Every change rebuilds all item views and holders here, whereas AndroidX recycles holders and
     * binds only what is on screen.
     */
    void refresh() {
        removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holders.add(holder);
            LayoutParams params = new LayoutParams(spec(UNDEFINED), spec(UNDEFINED, 1f));
            params.width = 0;
            addView(holder.itemView, params);
            bind(position);
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(int position) {
        holders.get(position).position = position;
        adapter.onBindViewHolder(holders.get(position), position);
    }

    /**
     * Unlike AndroidX, later holders keep their old position here until notifyItemRangeChanged
     * rebinds them, so getAdapterPosition is stale after a removal.
     */
    void removed(int position) {
        holders.remove(position);
        removeViewAt(position);
    }

    void changed(int start, int count) {
        for (int position = start; position < start + count && position < holders.size(); position++) {
            bind(position);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.refresh();
            }
        }

        public final void notifyItemRemoved(int position) {
            if (recyclerView != null) {
                recyclerView.removed(position);
            }
        }

        public final void notifyItemRangeChanged(int start, int count) {
            if (recyclerView != null) {
                recyclerView.changed(start, count);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        final int spanCount;

        LayoutManager(int spanCount) {
            this.spanCount = spanCount;
        }
    }
}
